/*
 * Shows how the signed-in user's relationship with another user is progressing: a read-only
 * progress bar with seven lock icons, chat records, and two impression sections. The target user
 * comes from an Intent extra in initParams. Each onResume calls getChatInfo, which requests chat
 * info for the current and target user ids and, on a non-empty result, hands it to updateView.
 * updateView fills the bar and texts, then updateFirstImpression and updateSecondImpression each
 * pick one of four panels for their section. Buttons open the impression chooser in first or
 * second mode, or show a help popup anchored at the header's right button.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ChatService;
import com.evvazo.evvazo.bean.ChatInfoBean;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.ui.dialog.CommonQuestionHintDialog;
import com.evvazo.evvazo.utils.ListUtil;
import com.evvazo.evvazo.utils.RouteUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;

import java.util.List;

public class ChatRelationshipActivity extends BaseActivity {


    public static final String PARAM_KEY_USER_SIMPLE_INFO_BEAN = "param_key_user_simple_info_bean";

    private UserSimpleExtendInfoBean targetUserBean;
    private int targetUserId;
    private String targetUserName;

    @BindView(R.id.ib_common_header_right)
    ImageButton ibQuestion;

    @BindView(R.id.sb_acr_progress)
    SeekBar sbRelationship;

    @BindView(R.id.tv_acr_value)
    TextView tvRelationshipValue;
    @BindView(R.id.tv_record_first_time)
    TextView tvRecordFirstTime;
    @BindView(R.id.tv_record_first_content)
    TextView tvRecordFirstContent;

    @BindView(R.id.tv_record_sum_time)
    TextView tvRecordSumTime;
    @BindView(R.id.tv_record_impression_time)
    TextView tvRecordFirstImpressionTime;

    @BindView(R.id.tv_lrsi_time)
    TextView tvRecordSecondImpressionTime;

    @BindView(R.id.tv_acr_sum_message_num)
    TextView tvRecordSumMessageNum;

    @BindView(R.id.iv_acr_lock_1)
    ImageView ivFlag1;
    @BindView(R.id.iv_acr_lock_2)
    ImageView ivFlag2;
    @BindView(R.id.iv_acr_lock_3)
    ImageView ivFlag3;
    @BindView(R.id.iv_acr_lock_4)
    ImageView ivFlag4;
    @BindView(R.id.iv_acr_lock_5)
    ImageView ivFlag5;
    @BindView(R.id.iv_acr_lock_6)
    ImageView ivFlag6;
    @BindView(R.id.iv_acr_lock_7)
    ImageView ivFlag7;



    @BindView(R.id.v_acr_impression_main)
    View vImpressionMain;
    @BindView(R.id.ll_lri_none)
    LinearLayout llFirstImpressionNone;
    @BindView(R.id.ll_lri_to_all)
    LinearLayout llFirstImpressionToAll;
    @BindView(R.id.ll_lri_to_ta)
    LinearLayout llFirstImpressionToTa;
    @BindView(R.id.ll_lri_to_me)
    LinearLayout llFirstImpressionToMe;

    @BindView(R.id.tfl_lri_all_to_me)
    TagFlowLayout tflFirstImpressionAllToMe;
    @BindView(R.id.tfl_lri_all_to_ta)
    TagFlowLayout tflFirstImpressionAllToTa;
    @BindView(R.id.tfl_lri_to_ta)
    TagFlowLayout tflFirstImpressionToTa;
    @BindView(R.id.tfl_lri_to_me)
    TagFlowLayout tflFirstImpressionToMe;


    @BindView(R.id.v_acr_twice_impression_main)
    View vSeccondImpressionMain;

    @BindView(R.id.ll_lrsi_none)
    LinearLayout llSecondImpressionNone;
    @BindView(R.id.ll_lrsi_to_all)
    LinearLayout llSecondImpressionToAll;
    @BindView(R.id.ll_lrsi_to_ta)
    LinearLayout llSecondImpressionToTa;
    @BindView(R.id.ll_lrsi_to_me)
    LinearLayout llSecondImpressionToMe;

    @BindView(R.id.tfl_lrsi_all_to_me)
    TagFlowLayout tflSecondImpressionAllToMe;
    @BindView(R.id.tfl_lrsi_all_to_ta)
    TagFlowLayout tflSecondImpressionAllToTa;
    @BindView(R.id.tfl_lrsi_to_ta)
    TagFlowLayout tflSecondImpressionToTa;
    @BindView(R.id.tfl_lrsi_to_me)
    TagFlowLayout tflSecondImpressionToMe;

    @Override
    public void initParams(Bundle params) {
        UserSimpleExtendInfoBean tempBean = (UserSimpleExtendInfoBean) getIntent().getSerializableExtra(PARAM_KEY_USER_SIMPLE_INFO_BEAN);
        targetUserBean = tempBean;

        // If the extra is missing, targetUserId stays 0 and targetUserName stays null, and both
        // are still used in the request and the formatted text.
        if (targetUserBean != null) {
            targetUserId = targetUserBean.getData().getId();
            targetUserName = targetUserBean.getData().getNickName();
        }
    }

    @Override
    protected int getLayout() {
        isImmersionBar(true);

        return R.layout.activity_chat_relationship;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();

        ibQuestion.setImageResource(R.drawable.question);
        // Disabling the SeekBar makes it display-only, so the user cannot drag the relationship
        // value.
        sbRelationship.setEnabled(false);

    }

    @Override
    protected void initAllMembersListener() {

    }

    /**
     * Builds the whole screen from one response. The first-send time is used twice: shown raw and
     * formatted into hint_2. The raw relationship value is shown as text even when the bar clamps
     * it, so a value of 75 shows "75" while the bar sits at 60.
     */
    private void updateView(ChatInfoBean chatInfoBean) {
        ChatInfoBean.DataBean dataBean = chatInfoBean.getData();
        int relationshipValue = dataBean.getRelationship();
        updateSeekBar(relationshipValue);
        tvRelationshipValue.setText(relationshipValue + "");
        String sendTimeStr = dataBean.getFirstSendTime();
        tvRecordFirstTime.setText(sendTimeStr);
        String content1 = String.format(getString(R.string.chat_relationship_hint_1), targetUserName, dataBean.getKnowDays());
        tvRecordFirstContent.setText(content1);
        String content2 = String.format(getString(R.string.chat_relationship_hint_2), sendTimeStr);
        tvRecordSumTime.setText(content2);
        tvRecordSumMessageNum.setText(dataBean.getChatCount()+"");

        updateFirstImpression(dataBean);
        updateSecondImpression(dataBean);
    }

    /**
     * The section is filled only when getFirstImpression() returns 1; otherwise nothing here
     * touches its visibility. Of the four panels exactly one is shown. Both lists empty gives the
     * "none" panel. Both non-empty gives the combined panel with two tag flows. Otherwise the
     * panel for whichever list has labels is used.
     */
    private void updateFirstImpression(ChatInfoBean.DataBean dataBean) {
        ChatInfoBean.DataBean.LogRelationshipProgressBean firstImpressionBean = dataBean.getLogRelationshipProgress();
        if (firstImpressionBean != null && firstImpressionBean.getFirstImpression() == 1) {
            vImpressionMain.setVisibility(View.VISIBLE);
            String content3 = String.format(getString(R.string.chat_relationship_hint_3), firstImpressionBean.getFirstImpressionCreateTime());

            tvRecordFirstImpressionTime.setText(content3);
            List<ChatInfoBean.DataBean.ImpressLabelBean> listToMe = dataBean.getFirstToMe();
            List<ChatInfoBean.DataBean.ImpressLabelBean> listToTa = dataBean.getFirstToTa();
            // A refetch (onResume) first hides the panel an earlier result showed.
            for (View panel : new View[]{llFirstImpressionNone, llFirstImpressionToAll, llFirstImpressionToTa, llFirstImpressionToMe}) panel.setVisibility(View.GONE);
            // Returning here leaves every labelled panel hidden, so only the "none" panel is on
            // screen.
            if (ListUtil.isEmpty(listToMe) && ListUtil.isEmpty(listToTa)) {
                llFirstImpressionNone.setVisibility(View.VISIBLE);
                return;
            }
            if (ListUtil.isNotEmpty(listToMe) && ListUtil.isNotEmpty(listToTa)) {
                llFirstImpressionToAll.setVisibility(View.VISIBLE);
                initLabels(tflFirstImpressionAllToMe, listToMe);
                initLabels(tflFirstImpressionAllToTa, listToTa);
            } else if (ListUtil.isNotEmpty(listToMe)) {
                llFirstImpressionToMe.setVisibility(View.VISIBLE);
                initLabels(tflFirstImpressionToMe, listToMe);
            } else {
                llFirstImpressionToTa.setVisibility(View.VISIBLE);
                initLabels(tflFirstImpressionToTa, listToTa);
            }
        }
    }

    /**
     * Mirrors updateFirstImpression for the second impression, gated on getSecondImpression()
     * returning 1. It uses the second-impression lists, the hint_5 text and its own four panels.
     */
    private void updateSecondImpression(ChatInfoBean.DataBean dataBean) {
        ChatInfoBean.DataBean.LogRelationshipProgressBean firstImpressionBean = dataBean.getLogRelationshipProgress();
        if (firstImpressionBean != null && firstImpressionBean.getSecondImpression() == 1) {
            vSeccondImpressionMain.setVisibility(View.VISIBLE);
            String content3 = String.format(getString(R.string.chat_relationship_hint_5), firstImpressionBean.getSecondImpressionCreateTime());

            tvRecordSecondImpressionTime.setText(content3);
            List<ChatInfoBean.DataBean.ImpressLabelBean> listToMe = dataBean.getSecondToMe();
            List<ChatInfoBean.DataBean.ImpressLabelBean> listToTa = dataBean.getSecondToTa();
            // All four panels are reset first, so a refetch after onResume cannot leave a panel
            // visible from an earlier result.
            for (View panel : new View[]{llSecondImpressionNone, llSecondImpressionToAll, llSecondImpressionToTa, llSecondImpressionToMe}) panel.setVisibility(View.GONE);
            if (ListUtil.isEmpty(listToMe) && ListUtil.isEmpty(listToTa)) {
                llSecondImpressionNone.setVisibility(View.VISIBLE);
                return;
            }
            if (ListUtil.isNotEmpty(listToMe) && ListUtil.isNotEmpty(listToTa)) {
                llSecondImpressionToAll.setVisibility(View.VISIBLE);
                initLabels(tflSecondImpressionAllToMe, listToMe);
                initLabels(tflSecondImpressionAllToTa, listToTa);
            } else if (ListUtil.isNotEmpty(listToMe)) {
                llSecondImpressionToMe.setVisibility(View.VISIBLE);
                initLabels(tflSecondImpressionToMe, listToMe);
            } else {
                llSecondImpressionToTa.setVisibility(View.VISIBLE);
                initLabels(tflSecondImpressionToTa, listToTa);
            }
        }
    }

    /**
     * Sets a new adapter on every call, so a refetch replaces the earlier labels instead of adding
     * to them.
     */
    private void initLabels(TagFlowLayout tagFlowLayout, List<ChatInfoBean.DataBean.ImpressLabelBean> labelBeans) {
        tagFlowLayout.setAdapter(new TagAdapter<ChatInfoBean.DataBean.ImpressLabelBean>(labelBeans) {
            @Override
            public View getView(FlowLayout parent, int position, ChatInfoBean.DataBean.ImpressLabelBean s) {

                // The view is inflated with attachToRoot false because the flow layout adds the
                // returned view itself.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.label_impression2, tagFlowLayout, false);
                tv.setText(s.getLabel());
                return tv;

            }
        });
    }

    /**
     * Progress is capped at 60, the highest threshold. Each lock whose threshold (3, 15, 20, 24,
     * 36, 48, 60) is reached switches to the unlocked image. For example, 22 unlocks flags 1 to 3.
     * Icons are only ever set to unlocked here; none is set back.
     */
    private void updateSeekBar(int progress) {
        if (progress > 60) progress = 60;
        sbRelationship.setProgress(progress);
        if (progress >= 3) ivFlag1.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 15) ivFlag2.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 20) ivFlag3.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 24) ivFlag4.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 36) ivFlag5.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 48) ivFlag6.setImageResource(R.drawable.relationship_unlock);
        if (progress >= 60) ivFlag7.setImageResource(R.drawable.relationship_unlock);

    }

    @OnClick({R.id.ib_common_header_left, R.id.ib_common_header_right, R.id.btn_lri_tell_ta, R.id.btn_lri_tell_ta2, R.id.btn_lri_invite_ta, R.id.btn_lrsi_tell_ta, R.id.btn_lrsi_tell_ta2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.ib_common_header_right:
                openQuestioDialog();
                break;
            case R.id.btn_lri_tell_ta:
            // Each impression section has two "tell" buttons; both open the same chooser.
            case R.id.btn_lri_tell_ta2:
                toChooseFirstImpression();
                break;
            case R.id.btn_lri_invite_ta:
                break;
            case R.id.btn_lrsi_tell_ta:
            case R.id.btn_lrsi_tell_ta2:
                toChooseSecondImpression();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than once at creation means that coming back from the
        // impression chooser shows the newly recorded labels.
        getChatInfo();
    }

    /**
     * 记录第一次印象
     */
    private void toChooseFirstImpression() {
        RouteUtil.toChooseFirstImpression(this, targetUserId,ChooseImpressionActivity.FIRST_TIME);
    }

    /**
     * 记录第二次印象
     */
    private void toChooseSecondImpression() {
        // The same route serves both impressions; the SECOND_TIME constant is what selects the
        // second-impression mode.
        RouteUtil.toChooseFirstImpression(this, targetUserId,ChooseImpressionActivity.SECOND_TIME);
    }



    /**
     * 打开问题提示弹窗
     */
    private void openQuestioDialog() {
        CommonQuestionHintDialog dialog = new CommonQuestionHintDialog(this, 2, getString(R.string.chat_temp_question_hint));
        // The popup is anchored to the question button in the header.
        dialog.showPopupWindow(ibQuestion);
    }

    private void getChatInfo() {

        int curUserId = SPHelper.getUserId();
        // With no stored user id (0) no request is sent and the screen keeps its layout defaults.
        if (curUserId == 0) {
            return;
        }

        ZHttp.RETROFIT()
                .create(ChatService.class)
                .getChatInfo(curUserId, targetUserId)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<ChatInfoBean>() {
                    @Override
                    public void onSuccess(ChatInfoBean chatInfoBean) {
                        // A response without data is ignored. The failure callback is empty too,
                        // so in either case the screen keeps whatever an earlier fetch showed.
                        if (chatInfoBean != null && chatInfoBean.getData() != null) {
                            updateView(chatInfoBean);
                        }
                    }

                    @Override
                    public void onFail(ChatInfoBean chatInfoBean) {

                    }
                }));
    }
}
