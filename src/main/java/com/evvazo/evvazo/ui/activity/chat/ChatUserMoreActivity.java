/*
 * Shows a chat partner's photo, nickname and sensitive words, the current user's own
 * sensitive-word list, and a switch for pinning the private conversation. The partner arrives as a
 * serialized bean in the start parameters. initView renders it, and initData asks the messaging
 * client for the pin status and the user helper for the current user's words. Edits to the user's
 * word list change mySensitiveWordBeans and refresh the tflMy adapter in place, and each add or
 * delete is also sent to the server by the two-argument updateMySensitiveWord. The pin switch
 * listener is attached only after the pin-status query answers.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.dialog.CommonQuestionHintDialog;
import com.evvazo.evvazo.ui.dialog.OneTitleOneEditTwoButtonDialog;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatUserMoreActivity extends BaseActivity {
    /**
     * Extra key under which the starting screen must put the partner's UserSimpleExtendInfoBean.
     */
    public static String PARAM_KEY_USER_INFO = "user_info";

    @BindView(R.id.iv_acum_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_acum_nickname)
    TextView tvNickName;
    @BindView(R.id.iv_acum_question)
    ImageView ivQuestion;
    @BindView(R.id.tfl_acum_ta)
    TagFlowLayout tflTa;
    @BindView(R.id.tv_acum_ta_hint)
    TextView tvSwHint;
    @BindView(R.id.tv_acum_nickname2)
    TextView tvSwNickName;
    @BindView(R.id.switch_acum_zd)
    Switch switchTop;
    @BindView(R.id.tfl_acum_my)
    TagFlowLayout tflMy;

    /**
     * The partner being viewed, or null if the extra was absent. initView tolerates a null bean or
     * null data, but getTopList, the homepage click and chatTop all need a non-null bean with
     * data.
     */
    private UserSimpleExtendInfoBean targetUserBean;
    //我的敏感词汇
    private List<UserSimpleExtendInfoBean.DataBean.WordsBean> mySensitiveWordBeans;

    @Override
    public void initParams(Bundle params) {
        // The cast succeeds only if a UserSimpleExtendInfoBean, or null, was stored under this
        // key.
        targetUserBean = (UserSimpleExtendInfoBean) params.getSerializable(PARAM_KEY_USER_INFO);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_user_more;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The views are filled before the data requests start, and both steps rely on
        // targetUserBean having been set by initParams.
        initView();
        initData();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initView() {
        if (targetUserBean == null || targetUserBean.getData() == null) {
            return;
        }
        UserSimpleExtendInfoBean.DataBean dataBean = targetUserBean.getData();
        LoaderManager.getLoader().loadNet(civPhoto, dataBean.getPhotoUrl(), null);
        String nickName = dataBean.getNickName();
        tvNickName.setText(nickName);
        tvSwNickName.setText(nickName);
        //敏感词汇
        List<UserSimpleExtendInfoBean.DataBean.WordsBean> taWords = targetUserBean.getData().getWords();
        // A null or empty list hides the partner's tag layout and shows a hint text instead of an
        // empty layout.
        if (taWords == null || taWords.size() <= 0) {
            tflTa.setVisibility(View.GONE);
            tvSwHint.setText(R.string.chat_sensitive_word_hint_2);
        } else {
            tflTa.setVisibility(View.VISIBLE);
            initTaSensitiveWord(taWords);
        }
    }

    private void initTaSensitiveWord(List<UserSimpleExtendInfoBean.DataBean.WordsBean> taWords) {
        tflTa.setAdapter(new TagAdapter<UserSimpleExtendInfoBean.DataBean.WordsBean>(taWords) {
            @Override
            public View getView(FlowLayout parent, int position, UserSimpleExtendInfoBean.DataBean.WordsBean bean) {
                // Inflated with attachToRoot false, because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.label_user2, tflTa, false);
                tv.setText(bean.getWord());
                return tv;
            }
        });
    }

    /**
     * Installs a new adapter on every call. It is called with the fetched words, and also with a
     * fresh empty list from the add dialog when nothing has been loaded yet.
     */
    private void updateMySensitiveWord(List<UserSimpleExtendInfoBean.DataBean.WordsBean> myWords) {
        mySensitiveWordBeans = myWords;
        tflMy.setAdapter(new TagAdapter<UserSimpleExtendInfoBean.DataBean.WordsBean>(myWords) {
            @Override
            public View getView(FlowLayout parent, int position, UserSimpleExtendInfoBean.DataBean.WordsBean bean) {
                LinearLayout rootView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.label_my_sensitive_word, tflMy, false);
                TextView tvContent = rootView.findViewById(R.id.tv_lmsw_content);
                tvContent.setText(bean.getWord());
                ImageButton ibDelete = rootView.findViewById(R.id.ib_lmsw_delete);
                // A delete removes the word locally and redraws first, then reports it to the
                // server with operate 0. A failed server call only shows a toast, and the local
                // removal stays.
                ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by index, because position is an int.
                        mySensitiveWordBeans.remove(position);
                        tflMy.getAdapter().notifyDataChanged();
                        updateMySensitiveWord(bean.getWord(), 0);
                    }
                });
                return rootView;
            }
        });
    }

    private void initSwitchListener() {
        // Every change of the checked state, including the user flipping it back, sends a pin
        // request.
        switchTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chatTop(isChecked);
            }
        });
    }

    /**
     * Each id listed here must exist in the layout, or binding fails. The switch below then picks
     * the action by view id.
     */
    @OnClick({R.id.ib_common_header_left, R.id.tv_acum_to_homepage, R.id.iv_acum_question, R.id.iv_acum_mu_sw_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.tv_acum_to_homepage:
                // Passes the partner's numeric id straight to the home-page route.
                RouteUtil.toUserHomePage(ChatUserMoreActivity.this, targetUserBean.getData().getId());
                break;
            case R.id.iv_acum_question:
                openHintDialog();
                break;
            case R.id.iv_acum_mu_sw_add:
                openAddSwDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The two requests run independently, so their callbacks may arrive in either order.
     */
    private void initData() {
        getTopList();
        getMySensitiveWords();
    }

    /**
     * 获取单个会话的置顶信息
     */
    private void getTopList() {
        String ta = String.valueOf(targetUserBean.getData().getId());
        // The partner's id, as a string, is the target id of the private conversation.
        RongCoreClient.getInstance().getConversationTopStatus(ta, Conversation.ConversationType.PRIVATE,
                new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The stored state is applied before the listener exists, so reflecting it
                        // does not send a pin request back.
                        switchTop.setChecked(aBoolean);
                        initSwitchListener();
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        // On error the switch keeps its layout default state but still becomes
                        // active.
                        initSwitchListener();
                    }
                });
    }

    private void getMySensitiveWords() {
        // A zero id skips the fetch entirely, and mySensitiveWordBeans stays null.
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            UserHelper.getUserSimpleExtendInfo(ZApplication.getInstance(), userId, new UserHelper.OnGetSimpleExtendInfoListener() {
                @Override
                public void success(UserSimpleExtendInfoBean bean) {
                    if (bean == null || bean.getData() == null) {
                        return;
                    }
                    List<UserSimpleExtendInfoBean.DataBean.WordsBean> words = bean.getData().getWords();

                    // An empty fetched list leaves tflMy without an adapter. The add dialog covers
                    // that case by creating an empty list first.
                    if (words != null && words.size() > 0) {
                        updateMySensitiveWord(words);
                    }
                }
            });
        }
    }

    private void openHintDialog() {
        CommonQuestionHintDialog dialog = new CommonQuestionHintDialog(ChatUserMoreActivity.this, 1,
                ChatUserMoreActivity.this.getString(R.string.chat_sensitive_word_hint_4));
        // The hint popup is anchored to the question icon.
        dialog.showPopupWindow(ivQuestion);
    }

    private void openAddSwDialog() {
        OneTitleOneEditTwoButtonDialog dialog = new OneTitleOneEditTwoButtonDialog(ChatUserMoreActivity.this,
                ChatUserMoreActivity.this.getString(R.string.chat_sensitive_word_hint_5),
                ChatUserMoreActivity.this.getString(R.string.chat_sensitive_word_hint_6));
        dialog.setOnClickListener(new OneTitleOneEditTwoButtonDialog.OnClickListener() {
            @Override
            public void confirm(String content) {
                // The dialog closes before the input is checked, so empty input also closes it and
                // only shows a toast.
                dialog.dismiss();
                if (StringUtils.isNotEmpty(content)) {
                    // The word goes to the server with operate 1 before the duplicate check, so a
                    // repeated word is still posted but is not added to the list a second time.
                    updateMySensitiveWord(content, 1);
                    // no words loaded yet: start an empty list with its adapter
                    if (mySensitiveWordBeans == null) {
                        updateMySensitiveWord(new ArrayList<UserSimpleExtendInfoBean.DataBean.WordsBean>());
                    }
                    //先去重
                    for (UserSimpleExtendInfoBean.DataBean.WordsBean bean : mySensitiveWordBeans) {
                        if (bean.getWord().equals(content)) {
                            return;
                        }
                    }
                    UserSimpleExtendInfoBean.DataBean.WordsBean newBean = new UserSimpleExtendInfoBean.DataBean.WordsBean();
                    // Every locally added entry gets id 999. Only the word is read by the tag
                    // views and the server calls here.
                    newBean.setId(999);
                    newBean.setWord(content);
                    mySensitiveWordBeans.add(newBean);
                    // An adapter is installed at this point, either by the fetch or by the
                    // empty-list branch above.
                    tflMy.getAdapter().notifyDataChanged();
                } else {
                    ToastUtils.showShort(R.string.hint_cannot_empty);
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * 置顶
     */
    private void chatTop(boolean isTop) {
        // The two branches differ only in the isTop flag. The callback is null, so the outcome is
        // never observed, and a failed request leaves the switch showing the new state.
        if (isTop) {
            RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,
                    String.valueOf(targetUserBean.getData().getId()), true, false, null);
        } else {
            RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,
                    String.valueOf(targetUserBean.getData().getId()), false, false, null);
        }
    }

    /**
     * @param operate 0 移除
     *                1 添加
     */
    private void updateMySensitiveWord(String word, int operate) {
        // With a zero user id nothing is sent and the user gets no feedback.
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            // The shared transformer is applied to the request before subscribing, and the result
            // arrives through the A2Callback.
            ZHttp.RETROFIT().create(UserService.class).updateSensitiveWord(userId, word, operate)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber(this, false, new A2Callback<BaseBean>() {
                        @Override
                        public void onFail(BaseBean o) {
                            // Shows the server's message on failure. The caller's local list
                            // change is not reverted.
                            ToastUtils.showShort(o.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseBean o) {
                        }
                    }));
        }
    }
}
