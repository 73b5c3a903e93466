/*
 * Loads the user labels from the server, shows them as selectable tags in a flow layout, and on
 * next forwards the chosen label texts to ChooseLoveLabel2Activity. The extras this screen was
 * started with are copied forward, with the label list added under "labels". When the screen is
 * started from ChooseBirthActivity, those extras include its birth value. Until the request
 * succeeds with a non-empty list, the tag layout has no adapter.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.UserLabelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChooseLabelActivity extends BaseActivity {


    @BindView(R.id.tfl_choose_user_label)
    TagFlowLayout tflLabel;
    /**
     * The same "labels" key string that ChangePhotoActivity reads in initParams.
     */
    public static String PARAM_KEY_LABELS = "labels";
    @Override
    public void initParams(Bundle bundle) {
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        setStateBarColorBlack2();

        getUserLabels();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void updateLabel(List<UserLabelBean.DataBean> dataBeans) {
        tflLabel.setAdapter(new TagAdapter<UserLabelBean.DataBean>(dataBeans) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean.DataBean dataBean) {
                // Each tag is a TextView inflated from label_user without being attached, because
                // the flow layout adds it itself.
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.label_user, tflLabel, false);
                textView.setText(dataBean.getLabel());
                return textView;
            }
        });
    }


    @OnClick({R.id.ib_common_header_left, R.id.btn_acul_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;

            case R.id.btn_acul_next:
                next();
                break;

        }
    }

    private void next() {
        // Holds the positions of the selected tags. Labels are added in this set's iteration
        // order, and an empty selection still forwards an empty list.
        Set<Integer> selectedList = tflLabel.getSelectedList();
        ArrayList<String> choosedLables = new ArrayList<>();
        for (Integer selectedInteger : selectedList) {
            // Maps a selected position back to its label bean through the adapter set in
            // updateLabel.
            UserLabelBean.DataBean labelBean = (UserLabelBean.DataBean) tflLabel.getAdapter().getItem(selectedInteger);
            choosedLables.add(labelBean.getLabel());
        }

        // getExtras returns null if the launching intent carried none, so this step expects extras
        // to be present.
        Bundle paramsBundle = getIntent().getExtras();
        Intent intent = new Intent(this, ChooseLoveLabel2Activity.class);
        paramsBundle.putStringArrayList(PARAM_KEY_LABELS, choosedLables);
        intent.putExtras(paramsBundle);
        ActivityUtils.startActivity(intent);
    }

    private void getUserLabels() {
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getUserLabels()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<UserLabelBean>(this, false, new A2Callback<UserLabelBean>() {
                    @Override
                    public void onSuccess(UserLabelBean userLabelBean) {
                        if (userLabelBean != null){
                            // A null response or an empty list leaves the layout without tags;
                            // onFail does nothing.
                            if (userLabelBean.getData() != null && userLabelBean.getData().size() > 0) {
                                updateLabel(userLabelBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(UserLabelBean userLabelBean) {

                    }
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_user_label;
    }
}
