/*
 * The user picks a birth date on a date wheel. The next button forwards the extras this screen was
 * started with, plus the date as epoch milliseconds, to ChooseLabelActivity.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.evvazo.evvazo.R;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.use.ActivityUtils;

import java.text.SimpleDateFormat;

public class ChooseBirthActivity extends BaseActivity {


    @BindView(R.id.dwl_choose_birth)
    DateWheelLayout birthWheel;
    public static String PARAM_KEY_BIRTH = "birth";
    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();
        initWheel();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initWheel() {
        // 保持上次滚动的位置不因联动而重置
        birthWheel.setResetWhenLinkage(false);
        // The selectable range runs from 1 January 1900 up to today, and the wheel starts at 1
        // January 2000.
        DateEntity startValue = DateEntity.target(1900, 1, 1);
        DateEntity endValue = DateEntity.today();
        DateEntity defaultValue = DateEntity.target(2000, 1, 1);
        birthWheel.setRange(startValue, endValue, defaultValue);
        // Gives the day, month and year label views one shared gray.
        int color = ContextCompat.getColor(ChooseBirthActivity.this, R.color.gray_798282);

        birthWheel.getDayLabelView().setTextColor(color);
        birthWheel.getMonthLabelView().setTextColor(color);
        birthWheel.getYearLabelView().setTextColor(color);
    }

    @OnClick({R.id.ib_common_header_left, R.id.btn_acb_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;

            case R.id.btn_acb_next:
                toChooseLabel();
                break;

        }
    }

    private void toChooseLabel() {
        Long birthLong = 0L;
        try {
            // Builds an unpadded string such as "1995-3-7". SimpleDateFormat parses it with the
            // "yyyy-MM-dd" pattern into milliseconds in the device's default time zone.
            String birth = birthWheel.getSelectedYear() + "-" + birthWheel.getSelectedMonth() + "-" + birthWheel.getSelectedDay();
            birthLong = new SimpleDateFormat("yyyy-MM-dd").parse(birth).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reuses the incoming extras so earlier values travel on. getExtras returns null when the
        // launching intent carried none, so this step expects extras to be present.
        Bundle paramsBundle = getIntent().getExtras();
        Intent intent = new Intent(this, ChooseLabelActivity.class);
        paramsBundle.putLong(PARAM_KEY_BIRTH, birthLong);
        intent.putExtras(paramsBundle);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_birth;
    }
}
