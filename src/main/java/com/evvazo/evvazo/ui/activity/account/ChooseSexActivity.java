/*
 * Lets the user pick one of two options by tapping a row, then moves on to photo selection. The
 * sex field is 0 until a pick is made, then 1 or 2. changeSex compares the new pick with the old
 * one to decide which photo scales up and which scales back, and it swaps the two backgrounds. The
 * next button starts ChoosePhotoActivity, carrying the pick as the "sex" extra, only once sex is
 * non-zero; otherwise it shows a hint toast.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

public class ChooseSexActivity extends BaseActivity {
    public static String PARAM_KEY_SEX = "sex";
    /**
     * 0 means nothing is picked yet; the girl row sets 1 and the boy row sets 2.
     */
    private int sex = 0;
    @BindView(R.id.iv_acs_girl_photo)
    ImageView ivGirlPhoto;
    @BindView(R.id.iv_acs_girl_bg)
    ImageView ivGirlBg;
    @BindView(R.id.iv_acs_boy_photo)
    ImageView ivBoyPhoto;
    @BindView(R.id.iv_acs_boy_bg)
    ImageView ivBoyBg;

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();
    }

    @Override
    protected void initAllMembersListener() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_sex;
    }


    @OnClick({R.id.rl_choose_sex_girl, R.id.rl_choose_sex_boy, R.id.btn_acs_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_sex_girl:
                changeSex(1);
                break;
            case R.id.rl_choose_sex_boy:
                changeSex(2);
                break;
            case R.id.btn_acs_next:
                toChoosePhoto();
                break;
        }
    }

    /**
     * Tapping the row that is already chosen matches neither inner branch, so no animation runs,
     * though the backgrounds are set again. For example, with sex at 1, tapping girl again leaves
     * the girl photo at 1.3x.
     */
    private void changeSex(int sex) {
        if (sex == 1) {
            if (this.sex == 2) {
                zoomOut(ivBoyPhoto);
                zoomIn(ivGirlPhoto);
            } else if (this.sex == 0) {
                zoomIn(ivGirlPhoto);
            }
            ivGirlBg.setVisibility(View.VISIBLE);
            ivBoyBg.setVisibility(View.GONE);
        } else if (sex == 2) {
            if (this.sex == 1) {
                zoomOut(ivGirlPhoto);
                zoomIn(ivBoyPhoto);
            } else if (this.sex == 0) {
                zoomIn(ivBoyPhoto);
            }
            ivGirlBg.setVisibility(View.GONE);
            ivBoyBg.setVisibility(View.VISIBLE);
        }
        // The field is updated last because the branches above need the previous value.
        this.sex = sex;
    }

    /**
     * Scales the image from 1x to 1.3x on both axes over 300 ms, always starting from 1x. zoomOut
     * runs the reverse, from 1.3x back to 1x.
     */
    private void zoomIn(ImageView iv) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 1.3f);
        scaleX.setDuration(300);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 1.3f);
        scaleY.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    private void zoomOut(ImageView iv) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1.3f, 1f);
        scaleX.setDuration(300);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1.3f, 1f);
        scaleY.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    private void toChoosePhoto() {
        // The extra carries 1 or 2, never the unpicked 0.
        if (sex != 0) {
            Intent intent = new Intent(this, ChoosePhotoActivity.class);
            intent.putExtra(PARAM_KEY_SEX, sex);
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.register_sex_hint_2);
        }
    }

}
