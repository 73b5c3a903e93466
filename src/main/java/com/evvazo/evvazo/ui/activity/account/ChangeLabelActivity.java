/*
 * Lets the user edit a list of at most five text labels. The chosen labels arrive through the
 * starting bundle and recommended labels are fetched from the server. Tapping a recommendation or
 * typing a label into a dialog appends it to choosedList. choosedList is the shared state behind
 * the upper flow layout: every change to it must be followed by updateChoosedLabelUI to refresh
 * the chips and the counter. Pressing done posts the list for the stored user id and, on success,
 * returns it to the caller with RESULT_OK.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserLabelBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.dialog.OneTitleOneEditTwoButtonDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 编辑用户标签
 */
public class ChangeLabelActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvTitle;
    @BindView(R.id.tfl_aulc_choosed)
    TagFlowLayout tflChoosed;
    @BindView(R.id.tfl_aulc_recomment)
    TagFlowLayout tflRecomment;
    @BindView(R.id.tv_aulc_choose_num)
    TextView tvChooseNumber;

    // 推荐标签源数据
    private ArrayList<UserLabelBean.DataBean> recommentList;
    /**
     * The labels chosen so far, changed in place by delete, recommendation taps and the dialog. It
     * never holds more than five entries added here, and never holds duplicates added here.
     */
    private ArrayList<String> choosedList;

    /**
     * The same key reads the incoming labels in initParams and carries the edited list back in the
     * result intent.
     */
    public static String PARAM_KEY_LABLES="labels";

    @Override
    public void initParams(Bundle bundle) {
        // A missing key gives an empty list, so the later size checks, adds and removes never meet
        // null.
        choosedList = bundle.getStringArrayList(PARAM_KEY_LABLES);
        if (choosedList == null) {
            choosedList = new ArrayList<>();
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();
        tvTitle.setText(R.string.main_mine_label);
        // Created before initLabels because the recommended adapter is built over this list. The
        // later fetch appends into this same instance.
        recommentList = new ArrayList<>();
        initLabels();
        getUserLabels();
    }

    private void initLabels() {
        tflChoosed.setAdapter(new TagAdapter<String>(choosedList) {
            @Override
            public View getView(FlowLayout parent, final int position, String label) {
                LinearLayout llLabel = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_article_choosed, tflChoosed, false);
                ((TextView) llLabel.findViewById(R.id.ib_lac_content)).setText(label);
                ((ImageButton) llLabel.findViewById(R.id.ib_lac_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choosedList.remove(position);
                        updateChoosedLabelUI();
                    }
                });
                return llLabel;
            }
        });
        // The first call shows or hides the chosen area and writes the counter, for example "2/5"
        // for two incoming labels.
        updateChoosedLabelUI();

        tflRecomment.setAdapter(new TagAdapter<UserLabelBean.DataBean>(recommentList) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean.DataBean label) {
                TextView tvLabel = (TextView) getLayoutInflater().inflate(R.layout.label_article_history, tflRecomment, false);
                tvLabel.setText(label.getLabel());
                return tvLabel;
            }
        });
        tflRecomment.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                recommentLabelAddToChoosed(position);
                return false;
            }
        });
    }

    /**
     * 更新推荐标签UI
     * @param userLabelBean 数据源
     */
    private void updateRecommentLabel(UserLabelBean userLabelBean) {
        // A null bean, null data or empty data leaves the recommendations unchanged. Otherwise the
        // results are appended to the existing entries without clearing them first.
        if (userLabelBean!=null){
            List<UserLabelBean.DataBean> list = userLabelBean.getData();
            if (list!=null && list.size()>0){
                recommentList.addAll(list);
                tflRecomment.getAdapter().notifyDataChanged();
            }
        }
    }

    /**
     * 更新选择标签UI
     */
    private void updateChoosedLabelUI() {
        // An empty list hides the layout entirely and skips the notify. The counter is still
        // written, as "0/5".
        if (choosedList!=null && choosedList.size()>0){
            tflChoosed.setVisibility(View.VISIBLE);
            tflChoosed.getAdapter().notifyDataChanged();
        }else {
            tflChoosed.setVisibility(View.GONE);
        }
        String num = choosedList.size()+"/5";
        tvChooseNumber.setText(num);
    }

    @OnClick({R.id.ib_common_header_left, R.id.btn_aulc_add_label, R.id.btn_aulc_done})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId==R.id.ib_common_header_left){
            finish();
        }else if (viewId==R.id.btn_aulc_add_label){
            addNewLabel();
        }else if (viewId==R.id.btn_aulc_done){
            done();
        }
    }

    /**
     * 将点击的标签加入到已选列表中
     * @param index 点击的下标
     */
    private void recommentLabelAddToChoosed(int index) {
        // The limit of five is checked first and matches the "/5" in the counter. At five labels a
        // toast is shown and nothing is added.
        if (choosedList.size()>=5){
            ToastUtils.showShort(R.string.article_publish_add_label_max_hint);
            return;
        }
        if (recommentList!=null && recommentList.size()>0){
            // The index is the click position in the recommended layout, whose chips follow
            // recommentList's order.
            String label = recommentList.get(index).getLabel();
            if (StringUtils.isNotEmpty(label)){
                // Uses exact, case-sensitive equality. A label already chosen is ignored without
                // any message.
                for (String s : choosedList) {
                    if (s.equals(label)){
                        // 列表中已有该标签，直接退出，不用再次添加
                        return;
                    }
                }
                // 运行到此，说明该标签是列表中没有的，允许添加到已选列表中
                choosedList.add(label);
                updateChoosedLabelUI();
            }
        }
    }

    /**
     * 弹窗输入新标签
     */
    private void addNewLabel(){
        if (choosedList.size()>=5){
            ToastUtils.showShort(R.string.article_publish_add_label_max_hint);
            return;
        }
        // The limit is enforced before the dialog opens. The dialog itself is dismissed before its
        // input is checked, so an empty entry shows a toast and the user must reopen the dialog.
        OneTitleOneEditTwoButtonDialog dialog = new OneTitleOneEditTwoButtonDialog(this, "用户标签", "请输入用户标签");
        dialog.setOnClickListener(new OneTitleOneEditTwoButtonDialog.OnClickListener() {
            @Override
            public void confirm(String content) {
                dialog.dismiss();
                if (StringUtils.isNotEmpty(content)){
                    for (String s : choosedList) {
                        if (s.equals(content)){
                            // 表示列表中含有该值，不进行任何操作
                            return;
                        }
                    }
                    // 表示列表中没有该值，进行添加
                    choosedList.add(content);
                    updateChoosedLabelUI();
                }else {
                    ToastUtils.showShort("不能为空哦");
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * 获取用户标签
     */
    private void getUserLabels(){
        // Runs once at startup. The failure callback does nothing, so on an error the recommended
        // area stays empty.
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getUserLabels()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<UserLabelBean>() {
                    @Override
                    public void onSuccess(UserLabelBean result) {
                        updateRecommentLabel(result);
                    }
                    @Override
                    public void onFail(UserLabelBean error) {
                    }
                }));
    }

    /**
     * 提交已选择的标签
     */
    private void done(){
        // A user id of 0 sends no request, and the screen stays open without any message.
        int uid = SPHelper.getUserId();
        if (uid!=0){
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .updateUserLabels(uid, choosedList)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            Intent newIntent = new Intent();
                            // The list is handed back only after the server accepts it. On failure
                            // the server's message is shown and the screen stays open.
                            newIntent.putExtra(PARAM_KEY_LABLES,choosedList);
                            setResult(RESULT_OK,newIntent);
                            finish();
                        }
                        @Override
                        public void onFail(BaseBean error) {
                            ToastUtils.showShort(error.getMessage());
                        }
                    }));
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_label_change;
    }

    @Override
    protected void initAllMembersListener() {

    }
}
