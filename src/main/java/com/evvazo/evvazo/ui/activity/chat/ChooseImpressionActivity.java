/*
 * Lets the user pick impression labels for another user and send them to the server. At start it
 * reads the round (first or second) and the target user's id from the bundle. It then fetches the
 * label list and shows it as selectable tags, and the change button fetches the list again. On
 * done, the labels of the selected tags are posted to the first- or second-impression endpoint,
 * chosen by the round. Success finishes the activity, and failure shows the server's message in a
 * toast.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserLabelBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChooseImpressionActivity extends BaseActivity {

    /**
     * Values for the TIMES extra. A missing extra means FIRST_TIME, and any value other than these
     * two makes done() send nothing.
     */
    public static int FIRST_TIME = 1;
    public static int SECOND_TIME = 2;

    public static String TIMES = "times";
    /**
     * Bundle key for the id of the user being labelled. It reads as 0 when absent.
     */
    public static String TARGET_USER_ID = "target_user_id";

    @BindView(R.id.tv_common_header_title)
    TextView tvTitle;
    @BindView(R.id.tfl_acci_impression)
    TagFlowLayout tflLabel;

    private int times;
    private int targetUserId;

    @Override
    protected int getLayout() {
        isImmersionBar(true);

        return R.layout.activity_chat_choose_impression;
    }

    @Override
    public void initParams(Bundle params) {
        times = params.getInt(TIMES, FIRST_TIME);
        targetUserId = params.getInt(TARGET_USER_ID, 0);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();

        initView();
        initData();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initView() {
        tvTitle.setText(R.string.chat_impression_first);

    }

    /**
     * Installs a new adapter on every call, replacing the tags shown before with the fetched list.
     */
    private void updateLabel(List<UserLabelBean.DataBean> datas) {
        tflLabel.setAdapter(new TagAdapter<UserLabelBean.DataBean>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean.DataBean data) {
                // Inflates against tflLabel to get its layout params but does not attach the view,
                // because the flow layout adds the returned view itself.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.label_impression, tflLabel, false);
                tv.setText(data.getLabel());

                return tv;
            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.ll_acci_change, R.id.btn_acci_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.ll_acci_change:
                getImpressionLabels();
                break;
            case R.id.btn_acci_done:
                done();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        getImpressionLabels();
    }

    private void done() {
        // Selected positions index into the current adapter. For example, selecting positions 0
        // and 2 of tags [A, B, C] collects labels A and C.
        Set<Integer> select = tflLabel.getSelectedList();
        ArrayList<String> labels = new ArrayList<>();
        for (Integer i : select) {
            labels.add(((UserLabelBean.DataBean) tflLabel.getAdapter().getItem(i)).getLabel());
        }

        // Any other times value sends nothing and leaves the screen open.
        if (times == FIRST_TIME) {
            updateFirstImpressionLabels(labels);
        } else if (times == SECOND_TIME) {
            updateSecondImpressionLabels(labels);
        }
    }

    /**
     * 获取标签列表
     */
    private void getImpressionLabels() {
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getImpressionLabels()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<UserLabelBean>() {
                    @Override
                    public void onSuccess(UserLabelBean result) {
                        // A null result or an empty list leaves the current tags as they are.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            updateLabel(result.getData());
                        }
                    }

                    @Override
                    public void onFail(UserLabelBean result) {

                    }
                }));
    }

    /**
     * 设置第一印象标签
     */
    private void updateFirstImpressionLabels(ArrayList<String> labels) {
        if (labels != null) {
            // Sends the current user's id from SPHelper, the target id and the labels. An empty
            // selection is still sent as an empty list.
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .updateImpressionLabels(SPHelper.getUserId(), targetUserId, labels)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            finish();
                        }

                        @Override
                        public void onFail(BaseBean result) {
                            // On failure the screen stays open, so the user can change the
                            // selection and press done again.
                            ToastUtils.showShort(result.getMessage());
                        }
                    }));
        }
    }

    /**
     * 印象设置
     */
    private void updateSecondImpressionLabels(ArrayList<String> labels) {
        if (labels != null) {
            // Same flow as the first-impression update, but sent to the second-impression
            // endpoint.
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .updateSecondImpressionLabels(SPHelper.getUserId(), targetUserId, labels)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            finish();
                        }

                        @Override
                        public void onFail(BaseBean result) {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }));
        }
    }

}
