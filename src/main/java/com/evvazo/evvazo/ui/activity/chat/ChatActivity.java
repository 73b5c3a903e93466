/*
 * Runs a one-to-one RongIM chat with the user whose id arrives in the intent, sending text, image,
 * video and voice messages. Startup chains the target's profile, then a re-inserted sensitive-word
 * notice, then history, which reveals the hidden list. Each send's attached callback appends the
 * message to the adapter, its success or error updates the status in place, and a success is also
 * posted to the app server. Sending is gated by a count of the user's own unanswered messages, and
 * voice calls by a server relationship value.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.ChatService;
import com.evvazo.evvazo.bean.ChatInfoBean;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.bean.message.ChatMessage;
import com.evvazo.evvazo.helper.ChatUiHelper;
import com.evvazo.evvazo.helper.RongHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.ChatModel;
import com.evvazo.evvazo.ui.adapter.ChatMultiAdapter;
import com.evvazo.evvazo.ui.dialog.ChatItemOpaDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.MediaTypeUtil;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.evvazo.evvazo.view.pictureselect.PicSelHelp;
import com.zl.frame.ZApplication;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.need.RequestBodyUtil;
import com.zl.frame.utils.use.ActivityUtils;

import io.rong.callkit.RongCallKit;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 与个人聊天
 */
@RuntimePermissions
public class ChatActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the other user's id as a string.
     */
    public static String PARAM_KEY_TARGET_ID = "targetId";
    /**
     * The other user's id. It is parsed with Integer.parseInt for profile, chat-info, server-save
     * and routing calls, so it must hold a numeric string. It is also matched against incoming
     * messages to filter the conversation.
     */
    private String targetId;
    /**
     * Stays 0 until getChatInfo succeeds. While it is 15 or less, the voice-call button does
     * nothing.
     */
    private int relationship;
    /**
     * Null until getUserInfo succeeds. checkSensitiveWords treats null as having no words to
     * block.
     */
    private UserSimpleExtendInfoBean targetUserBean;

    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.ibAdd)
    ImageButton mIbAdd;
    @BindView(R.id.ibAudio)
    ImageButton mIbAudio;
    @BindView(R.id.ibEmo)
    ImageButton mIbEmo;
    @BindView(R.id.ivVoice)
    ImageView ivBottomVoiceCall;
    @BindView(R.id.tv_lco_voice_hint)
    TextView tvBottomVoiceCallHint;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ibSend)
    ImageButton mIbSend;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.llVoice)
    LinearLayout mLlVoide;
    @BindView(R.id.iv_lcv_voice)
    ImageView ivRecordStart;
    @BindView(R.id.tv_lcv_hint)
    TextView tvRecordHint;
    @BindView(R.id.tv_lcv_time)
    TextView tvRecordTime;
    @BindView(R.id.iv_lcv_cancel)
    ImageView ivRecordCancel;
    @BindView(R.id.iv_lcv_ok)
    ImageView ivRecordSend;
    @BindView(R.id.tv_ac_username)
    TextView tvUserName;
    // 语音录音时间（秒）
    private int recordTime;
    // 是否录音完成
    private boolean isRecordDone;
    // 是否正在录音
    private boolean isRecording;
    // 是否正在播放音频
    private boolean isAudioPlaying = false;

    /**
     * Passed to the picture selector each time the album opens. It is created in
     * initAllMembersView so openAlbum never gets null.
     */
    private ArrayList<LocalMedia> localMedias;
    /**
     * Holds the bound input-area views. It is used by the list touch listener to collapse panels
     * and the keyboard.
     */
    private ChatUiHelper mUiHelper;
    /**
     * The single source of shown messages. The send gate, resend, delete, status updates and
     * history paging all read or change its data list by position.
     */
    private ChatMultiAdapter chatAdapter;
    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private OnReceiveMessageWrapperListener receiveListener;


    @Override
    protected int getLayout() {
        isFitKeyboard(true);
        return R.layout.activity_chat;
    }

    @Override
    public void initParams(Bundle params) {
        // A missing extra leaves targetId null, and the later parseInt calls would then fail.
        targetId = getIntent().getStringExtra(PARAM_KEY_TARGET_ID);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        localMedias = new ArrayList<>();
        // The views, and with them chatAdapter, are built before the network calls start. Their
        // callbacks write into the adapter and text views.
        initView();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initRefreshListener();
        initRvListener();
        initRongListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The adapter is created here first. initRvListener and every later callback use it.
        initRv();
        initChatUi();
        initRecordHanager();
    }

    /**
     * 初始化RecycleView
     */
    private void initRv() {
        chatAdapter = new ChatMultiAdapter(new ArrayList<>(), Conversation.ConversationType.PRIVATE);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        // Messages fill from the bottom so the newest one sits by the input bar.
        mLinearLayout.setStackFromEnd(true);
        mLinearLayout.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        // Re-evaluated on every layout. Content taller than the viewport keeps stacking from the
        // end; a short conversation stacks from the top so a few bubbles don't float at the
        // bottom.
        mRvChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The scroll range exceeds the visible extent only when the items don't fit. For
                // example, a range of 2400 against an extent of 1600 means scrolling is possible.
                boolean show = mRvChat.computeVerticalScrollRange() > mRvChat.computeVerticalScrollExtent();
                if (show && !mLinearLayout.getStackFromEnd()) {
                    mLinearLayout.setStackFromEnd(true);
                } else if (!show && mLinearLayout.getStackFromEnd()) {
                    mLinearLayout.setStackFromEnd(false);
                }
            }
        });
        mRvChat.setLayoutManager(mLinearLayout);
        // Kept hidden until the first history load finishes. That success handler makes it
        // visible, which avoids showing an empty or half-filled list.
        mRvChat.setVisibility(View.GONE);
        mRvChat.setAdapter(chatAdapter);
        // Binding lets the adapter find child views by position. toImageDetail relies on this
        // through getViewByPosition for the transition view.
        chatAdapter.bindToRecyclerView(mRvChat);
    }

    /**
     * 初始化聊天UI辅助类，添加软件盘等布局修改状态
     */
    private void initChatUi() {
        mUiHelper = ChatUiHelper.with(this);
        // Wires the input bar, send button, emoji, add and voice panels into one helper that
        // switches between them and the soft keyboard.
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mIbSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindVoiceLayout(mLlVoide)
                .bindToAddButton(mIbAdd)
                .bindToEmojiButton(mIbEmo)
                .bindAudioIv(mIbAudio)
                .bindEmojiData();
    }

    /**
     * 初始化录音管理
     */
    private void initRecordHanager() {
        // The recorder is a shared singleton. init must run before start, and this activity's
        // listener replaces any earlier one.
        Mp3RecorderManager.getInstance().init(this);
        Mp3RecorderManager.getInstance().setOnRecordListener(new Mp3RecorderManager.OnRecordListener() {
            @Override
            public void onRecordStart() {
                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTime.setText("0s");
            }

            @Override
            public void onRecording(int seconds) {
                // Progress may fire several times per second. The label changes only when the
                // whole-second count changes, and recordTime keeps that last count for sending.
                if (seconds == recordTime) {
                    return;
                }
                // A zero reading is stored but not shown, so the label stays at the "0s" set by
                // onRecordStart.
                if (seconds > 0) {
                    tvRecordTime.setText(seconds + "s");
                }
                recordTime = seconds;
            }

            @Override
            public void onEffect() {
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_5);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("出错了：" + msg);
                // The recording flag is dropped so the next button press starts a new recording
                // rather than trying to stop this one.
                isRecording = false;
                MediaPlayerManager.getInstance().stop();
            }

            @Override
            public void onFinishedRecord() {
                // A finish with no counted second is treated as no recording. The panel resets,
                // and cancel and send are never shown. Otherwise the start button becomes a play
                // button for the take.
                if (recordTime == 0) {
                    isRecordDone = false;
                    isRecording = false;
                    reloadRecordUI();
                } else {
                    isRecordDone = true;
                    isRecording = false;
                    tvRecordHint.setText(R.string.chat_record_click_to_play);
                    ivRecordStart.setImageResource(R.drawable.chat_record_voice_over);
                }
            }
        });
    }

    private void updateView(UserSimpleExtendInfoBean bean) {
        // Called only with a bean whose getData() is non-null, as checked in getUserInfo.
        targetUserBean = bean;
        tvUserName.setText(bean.getData().getNickName());
        chatAdapter.setTargetUser(bean);
        // History is loaded only after the profile arrives, at the end of this chain.
        updateSensitiveWords();
    }

    private void updateBottomView(ChatInfoBean bean) {
        relationship = bean.getData().getRelationship();
        // Only above 15 does the call button get its active icon and lose its hint. A lower value
        // leaves the layout's default look.
        if (relationship > 15) {
            ivBottomVoiceCall.setImageResource(R.drawable.chat_ctype_voice);
            tvBottomVoiceCallHint.setVisibility(View.GONE);
        }
    }

    /**
     * 还原录音View
     */
    private void reloadRecordUI() {
        // Returns the voice panel to its idle state and zeroes recordTime. It is used after
        // cancel, after a too-short take, and after each voice send, whether it succeeds or fails.
        ivRecordStart.setImageResource(R.drawable.chat_record_voice_start);
        tvRecordTime.setText("");
        tvRecordHint.setText(R.string.chat_record_click_to_record);
        ivRecordCancel.setVisibility(View.GONE);
        ivRecordSend.setVisibility(View.GONE);
        recordTime = 0;
        isRecordDone = false;
    }

    /**
     * 初始化刷新监听
     */
    private void initRefreshListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing false pages backwards from the oldest message now in the list.
                getHistoryMessages(false);
                // The spinner is stopped at once rather than when the request finishes. A slow
                // load adds its rows after the indicator is gone.
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 初始化融云监听
     */
    private void initRongListener() {
        receiveListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(final Message message, ReceivedProfile receivedProfile) {
                // The message is handed to the main thread before receiveMessage touches the
                // adapter and RecyclerView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(message);
                    }
                });
            }
        };
        // Registered globally on the IM client, so onDestroy has to remove it.
        RongIMClient.addOnReceiveMessageListener(receiveListener);
    }

    private void initData() {
        // Both requests start together. The profile request drives the history load; the chat-info
        // request only sets relationship.
        getUserInfo();
        getChatInfo();
    }

    /**
     * 初始化RVAdapter监听
     */
    private void initRvListener() {
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMessage messageBean = (ChatMessage) adapter.getItem(position);
                if (messageBean != null) {
                    switch (view.getId()) {
                        // The failed message is sent again as a new message. The old bubble is
                        // taken out of the list, and its stored record is deleted by id.
                        case R.id.chat_item_fail: {
                            // 重发
                            reSendMessage(messageBean);
                            chatAdapter.notifyItemRemoved(position);
                            chatAdapter.getData().remove(position);
                            RongHelper.deleteMessage(messageBean.getMessage().getMessageId());
                            break;
                        }
                        // Opens the viewer only for messages that already have a remote URL.
                        case R.id.bivPic: {
                            ImageMessage currentMsg = (ImageMessage) messageBean.getMessage().getContent();
                            // 图片查看
                            if (currentMsg.getMediaUrl() != null) {
                                toImageDetail(currentMsg, adapter.getViewByPosition(position, R.id.bivPic));
                            }
                            break;
                        }
                        // Video and voice are carried as ImageMessage content, so the same cast is
                        // used for each. They are told apart by which child view was tapped.
                        case R.id.iv_icv_zhezhao: {
                            // 视频预览
                            ImageMessage currentMsg = (ImageMessage) messageBean.getMessage().getContent();
                            if (currentMsg != null) {
                                toVideoDetail(currentMsg);
                            }
                            break;
                        }
                        case R.id.rl_ica_audio: {
                            // 语音播放
                            ImageMessage currentMsg = (ImageMessage) messageBean.getMessage().getContent();
                            if (currentMsg != null) {
                                recordPlay(currentMsg);
                            }
                            break;
                        }
                        // Only the other party's avatar opens a profile. Because the chat is
                        // one-to-one, that profile is always targetId's.
                        case R.id.chat_item_header: {
                            if (!messageBean.isSelf()) {
                                RouteUtil.toUserHomePage(ChatActivity.this, Integer.parseInt(targetId));
                            }
                            break;
                        }
                        // Two buttons in the list share the first-impression route.
                        case R.id.btn_lri_tell_ta:
                        case R.id.btn_lri_tell_ta2: {
                            toChooseImpression();
                            break;
                        }
                    }
                }
            }
        });
        // Returning true consumes every long press on a child, including those on views outside
        // the four listed ids.
        chatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMessage messageBean = (ChatMessage) adapter.getItem(position);
                if (messageBean != null) {
                    int viewId = view.getId();
                    if (viewId == R.id.chat_item_layout_content ||
                            viewId == R.id.bivPic ||
                            viewId == R.id.iv_icv_zhezhao ||
                            viewId == R.id.rl_ica_audio
                    ) {
                        openItemMoreDialog(messageBean, view, position);
                    }
                }
                return true;
            }
        });
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom edge means the list was squeezed, for example when the keyboard
                // or a bottom panel opens. The scroll is posted so it runs after the new layout.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty list is skipped, since getItemCount() - 1 would be -1.
                            if (chatAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });

                }
            }
        });
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list collapses the bottom panels and the keyboard and resets
                // the emoji button icon.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIbEmo.setImageResource(R.drawable.chat_emoji);
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
    }

    @OnClick({R.id.ib_ac_left, R.id.ib_ac_more, R.id.ibSend, R.id.ivPhoto, R.id.ivVoice, R.id.ib_ac_gxz,
            R.id.iv_lcv_voice, R.id.iv_lcv_cancel, R.id.iv_lcv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_ac_left: {
                finish();
                break;
            }
            case R.id.ib_ac_more: {
                toMoreActivity();
                break;
            }
            case R.id.ibSend: {
                // When the gate is closed, a local hint message is added to the list instead of
                // sending.
                if (checkCanSend()) {
                    String msg = WidgetUtils.getETString(mEtContent);
                    sendTextMsg(msg);
                } else {
                    insertHintMessage();
                }
                break;
            }
            case R.id.ivPhoto: {
                // The album opens only through the generated dispatcher, which checks the storage
                // permission before calling openAlbum.
                if (checkCanSend()) {
                    ChatActivityPermissionsDispatcher.openAlbumWithPermissionCheck(ChatActivity.this);
                } else {
                    insertHintMessage();
                }
                break;
            }
            case R.id.ivVoice: {
                // The call permission is requested only once relationship is above 15. Below that
                // the tap is ignored without feedback.
                if (relationship > 15) {
                    ChatActivityPermissionsDispatcher.voiceCallWithPermissionCheck(ChatActivity.this);
                }
                break;
            }
            case R.id.iv_lcv_voice: {
                // 开始录音／播放录音
                if (checkCanSend()) {
                    // The same button records, stops and replays, so the gate applies to each of
                    // those taps.
                    recordStartOrPlay();
                } else {
                    insertHintMessage();
                }
                break;
            }
            case R.id.iv_lcv_cancel: {
                // 取消录音
                recordCancel();
                break;
            }
            case R.id.iv_lcv_ok: {
                // 发送录音
                sendVioceMessage();
                break;
            }
            case R.id.ib_ac_gxz: {
                toTempActivity();
                break;
            }
        }
    }

    /**
     * 打开相册
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void openAlbum() {
        // Each item the user selects is passed to analyticalSelectResults.
        PicSelHelp.open(this, localMedias, new PicSelHelp.OnDoneListener() {
            @Override
            public void done(ArrayList<LocalMedia> selectList) {
                analyticalSelectResults(selectList);
            }
        });
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showRationaleForOpenAlbum(final PermissionRequest request) {
        // The rationale step proceeds at once, so the system dialog shows without an extra
        // explanation.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showDeniedForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片");
    }

    //当用户选择了权限请求发起时，不再询问时调用
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void showNeverAskForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片，请去设置中打开此权限");
    }

    /**
     * 打开录音
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void openRecord() {
        startOrStopRecord();
    }

    /**
     * 语音通话
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void voiceCall() {
        toVoiceCall();
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO})
    public void showRationaleForOpenRecord(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    public void showDeniedForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法使用录音功能");
    }

    //当用户选择了权限请求发起时，不再询问时调用
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    public void showNeverAskForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results must be forwarded to the generated dispatcher. Otherwise the annotated
        // openAlbum, openRecord and voiceCall methods never run after a grant.
        ChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread marks are cleared both when the screen becomes visible and when it leaves.
        // Messages that arrived while it was open don't stay unread.
        RongHelper.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RongHelper.clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recording still running when the screen closes.
        Mp3RecorderManager.getInstance().stop(true);
        // Unregistering stops the IM client from calling into this destroyed activity.
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
    }

    /**
     * 接收到新消息
     */
    private void receiveMessage(Message message) {
        // Filters messages by conversation, so messages from other chats that reach the shared
        // listener are dropped. It is also the path by which this screen's own sent and hint
        // messages enter the list.
        if (message.getTargetId().equals(targetId)) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSenderId(message.getSenderUserId());
            chatMessage.setMessage(message);
            chatAdapter.addData(chatMessage);
            // Jumps straight to the new last row so the newest message is visible.
            mRvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 更新RV中的消息状态
     */
    private void updateMessageStatus(Message message) {
        // Finds the row whose stored message id equals the callback's id and copies the new sent
        // status onto it. It then asks the adapter to redraw that position.
        int position = 0;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMessage chatMessageBean = chatAdapter.getData().get(i);
            if (message.getMessageId() == chatMessageBean.getMessage().getMessageId()) {
                chatMessageBean.getMessage().setSentStatus(message.getSentStatus());
                position = i;
            }
        }
        chatAdapter.updateItemStatus(message, position);
    }

    /**
     * 根据消息类型重新发送消息
     */
    private void reSendMessage(ChatMessage messageBean) {
        // Only text and ImageMessage content produce a new send; any other content type is left
        // unsent. Video and voice go out again as what their extra ("video|5", "audio|8") marks,
        // with its length; a voice message's file is the recorder's, which sendVioceMessage sends.
        MessageContent messageContent = messageBean.getMessage().getContent();
        if (messageContent instanceof TextMessage) {
            sendTextMsg(((TextMessage) messageContent).getContent());
        } else if (messageContent instanceof ImageMessage) {
            // A resend uses the local file the original was built from, not the uploaded URL.
            String path = ((ImageMessage) messageContent).getLocalPath().getPath();
            String extra = messageContent.getExtra();
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                sendVideoMessage(path, Integer.parseInt(extra.split("\\|")[1]));
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                // recordTime is overwritten with the length from the extra because
                // sendVioceMessage reads the field rather than taking a parameter.
                recordTime = Integer.parseInt(extra.split("\\|")[1]);
                sendVioceMessage();
            } else {
                sendImageMessage(path);
            }
        }
    }

    /**
     * 发送文字
     */
    private void sendTextMsg(String content) {
        // Checked again here because reSendMessage calls this directly, not only through the send
        // button.
        if (checkCanSend()) {
            String word = checkSensitiveWords(content);
            // An empty result means no blocked word was found. Any other value is the first
            // matching word, which is shown in a toast instead of sending.
            if (StringUtils.isEmpty(word)) {
                RongHelper.sendTextMessage(Conversation.ConversationType.PRIVATE, targetId, content, new RongHelper.OnSendMessageListener() {
                    @Override
                    public void attached(Message message) {
                        // Through receiveMessage, the pending message is appended to the list,
                        // where success or error later changes its status.
                        receiveMessage(message);
                    }

                    @Override
                    public void success(Message message) {
                        // The input is cleared only on success and only while it still holds the
                        // sent text, so the text stays in the box if sending fails.
                        if (content.equals(WidgetUtils.getETString(mEtContent))) {
                            mEtContent.setText("");
                        }
                        updateMessageStatus(message);
                        // Only messages that reached the IM server are also saved to the app
                        // server.
                        addChatToServer(message);
                    }

                    @Override
                    public void error(Message message) {
                        // A failed send stays in the list with its failed status. Its fail icon
                        // then allows a resend.
                        updateMessageStatus(message);
                    }
                });
            } else {//获取到了敏感词
                ToastUtils.showShort(getString(R.string.chat_sensitive_word_hint_7, word));
            }
        }
    }

    /**
     * 解析选择结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // The selector can return zero dimensions. The image or video file is then read for
            // its real size before sending, using the MIME type to choose which probe to use.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // Each selected item goes out as its own message, in selection order.
            sendImageOrVideoMessage(media);
        }
    }

    /**
     * 发送图片或者视频消息
     */
    private void sendImageOrVideoMessage(LocalMedia media) {
        // The compressed file is preferred, with a fall back to the real path. When both are empty
        // nothing is sent.
        String url = media.getCompressPath();
        if (StringUtils.isEmpty(url)) {
            url = media.getRealPath();
        }
        if (StringUtils.isNotEmpty(url)) {
            // The file type is decided from the path. A path that is neither a picture nor a video
            // is dropped.
            if (MediaTypeUtil.isPic(url)) {
                sendImageMessage(url);
            } else if (MediaTypeUtil.isVideo(url)) {
                long duration = media.getDuration();
                // The cast applies before the division, so milliseconds become whole seconds
                // rounded down. For example, 4500 ms gives 4, and 5 is sent after the +1.
                int seconds = (int) duration / 1000;
                // 时长+1
                sendVideoMessage(url, seconds + 1);
            }
        }
    }

    /**
     * 发送图片信息
     */
    private void sendImageMessage(String path) {
        RongHelper.sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, path, new RongHelper.OnSendMediaMessageListener() {
            @Override
            public void progress(int pro) {
            }

            @Override
            public void attached(Message message) {
                // Adds the pending image to the list at once, before the upload finishes.
                receiveMessage(message);
            }

            @Override
            public void success(Message message) {
                updateMessageStatus(message);
                // Reports the image to the app server after the IM send succeeds.
                addChatToServer(message);
            }

            @Override
            public void error(Message message) {
                updateMessageStatus(message);
            }
        });
    }

    /**
     * 发送视频消息
     */
    private void sendVideoMessage(String path, int duration) {
        // The duration in seconds is passed to RongHelper with the file path.
        RongHelper.sendVideoMessage(Conversation.ConversationType.PRIVATE, targetId, path, duration, new RongHelper.OnSendMediaMessageListener() {
            @Override
            public void attached(Message message) {
                receiveMessage(message);
            }

            @Override
            public void success(Message message) {
                updateMessageStatus(message);
                addChatToServer(message);
            }

            @Override
            public void error(Message message) {
                updateMessageStatus(message);
            }

            @Override
            public void progress(int pro) {
            }
        });
    }

    /**
     * 发送语音信息
     */
    private void sendVioceMessage() {
        // Sends the recorder's last output file. An empty path means there is nothing to send.
        String path = Mp3RecorderManager.getInstance().getStardardOutFileName();
        if (StringUtils.isNotEmpty(path)) {
            RongHelper.sendVoiceMessage(Conversation.ConversationType.PRIVATE, targetId, path, recordTime, new RongHelper.OnSendMediaMessageListener() {
                @Override
                public void attached(Message message) {
                    receiveMessage(message);
                }

                @Override
                public void success(Message message) {
                    updateMessageStatus(message);
                    // The panel is reset before the server save so the user can record again at
                    // once.
                    reloadRecordUI();
                    addChatToServer(message);
                }

                @Override
                public void error(Message message) {
                    // The panel also resets on failure. The failed bubble, not the panel, keeps
                    // the message for a resend.
                    reloadRecordUI();
                    updateMessageStatus(message);
                }

                @Override
                public void progress(int pro) {
                }
            });
        }
    }

    /**
     * 获取历史消息
     */
    private void getHistoryMessages(boolean isFirts) {
        // -1 is passed for the first load, or when the list is empty. Otherwise the oldest shown
        // message's id is the paging anchor.
        int firstId = -1;
        if (!isFirts && chatAdapter.getData().size() > 0) {
            firstId = chatAdapter.getData().get(0).getMessage().getMessageId();
        }
        RongHelper.getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, firstId, new RongHelper.OnMessageHistoryListener() {
            @Override
            public void success(List<Message> messages) {
                List<ChatMessage> chatMessageBeans = new ArrayList<>();
                for (Message message : messages) {
                    ChatMessage chatMessageBean = new ChatMessage();
                    chatMessageBean.setSenderId(message.getSenderUserId());
                    chatMessageBean.getItemType();
                    chatMessageBean.setMessage(message);
                    // Inserting each message at index 0 reverses the returned order. For example,
                    // [m3, m2, m1] becomes [m1, m2, m3] before the whole batch is placed above the
                    // existing rows.
                    chatMessageBeans.add(0, chatMessageBean);
                }
                chatAdapter.addData(0, chatMessageBeans);
                // Shown after posting, so the list appears once the adapter change has been laid
                // out. It matters only on the first load, which starts with the list hidden.
                mRvChat.post(new Runnable() {
                    @Override
                    public void run() {
                        mRvChat.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void getUserInfo() {
        UserHelper.getUserSimpleExtendInfo(ZApplication.getInstance(), Integer.parseInt(targetId), new UserHelper.OnGetSimpleExtendInfoListener() {
            @Override
            public void success(UserSimpleExtendInfoBean data) {
                // A response without data is ignored. Then the name, the adapter's target user and
                // the history chain never start.
                if (data != null && data.getData() != null) {
                    updateView(data);
                }
            }
        });
    }

    private void getChatInfo() {
        // No request is made when the stored user id is 0. relationship then stays 0 and the
        // voice-call button stays inert.
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT().create(ChatService.class).getChatInfo(userId, Integer.parseInt(targetId))
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(
                            new Api2CallbackSubscriber(
                                    this,
                                    false,
                                    new A2Callback<ChatInfoBean>() {
                                        @Override
                                        public void onSuccess(ChatInfoBean bean) {
                                            if (bean != null && bean.getData() != null) {
                                                // Only a response with data updates the bottom bar.
                                                // The failure callback does nothing.
                                                updateBottomView(bean);
                                            }
                                        }

                                        @Override
                                        public void onFail(ChatInfoBean bean) {

                                        }
                                    }
                            )
                    );
        }
    }

    /**
     * 将消息保存到服务器
     */
    private void addChatToServer(Message message) {
        // Saves a copy of a sent message to the app server. The type codes are 1 for text, 2 for
        // image, 3 for video and 4 for voice.
        ChatModel chatModel = new ChatModel();
        chatModel.setFromUserId(SPHelper.getUserId());
        chatModel.setToUserId(Integer.parseInt(targetId));
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            chatModel.setType(1);
            chatModel.setContent(textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            String extra = imageMessage.getExtra();
            // Video and voice are told apart only by a marker word in the extra. For example, an
            // extra of "video|12" saves as type 3, and an empty extra saves as type 2.
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                chatModel.setType(3);
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                chatModel.setType(4);
            } else {
                chatModel.setType(2);
            }
            chatModel.setMediaUrl(imageMessage.getMediaUrl().toString());
        }
        // The result is ignored both ways. A failed save is neither retried nor shown.
        ZHttp.RETROFIT().create(ChatService.class).addChat(RequestBodyUtil.create(chatModel))
                .compose(ApiTransformer.norTransformer())
                .subscribe(
                        new Api2CallbackSubscriber(
                                this,
                                false,
                                new A2Callback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean bean) {

                                    }

                                    @Override
                                    public void onFail(BaseBean bean) {

                                    }
                                }
                        )
                );
    }

    /**
     * 跳转到图片查看界面
     */
    private void toImageDetail(ImageMessage currentMsg, View view) {
        List<ChatMessage> chatMessageBeans = chatAdapter.getData();
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < chatMessageBeans.size(); i++) {
            MessageContent messageContent = chatMessageBeans.get(i).getMessage().getContent();
            // Only pictures with an empty extra and a non-empty remote URL go into the gallery.
            // Video and voice rows are left out.
            if (messageContent instanceof ImageMessage && StringUtils.isEmpty(messageContent.getExtra())) { // pictures, not video or voice
                ImageMessage msg = (ImageMessage) messageContent;
                if (msg.getMediaUrl() != null) {
                    String url = msg.getMediaUrl().toString();
                    if (StringUtils.isNotEmpty(url)) {
                        urlList.add(url);
                    }
                }
            }
        }
        if (urlList.size() > 0) {
            int position = 0;
            // Picks the last URL equal to the tapped one. If none matches, the gallery opens at
            // index 0.
            for (int i = 0; i < urlList.size(); i++) {
                if (urlList.get(i).equals(currentMsg.getMediaUrl().toString())) {
                    position = i;
                }
            }
            String[] urls = urlList.toArray(new String[0]);
            new Diooto(this)
                    .urls(urls)
                    .type(DiootoConfig.PHOTO)
                    .immersive(true)
                    .position(position, 0)
                    .views3(view)
                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                        @Override
                        public void loadView(SketchImageView sketchImageView, int position) {
                            // Each page loads from the same URL array by its index.
                            sketchImageView.displayImage(urls[position]);
                        }
                    })
                    .startToChatImgDetail(this);
        }
    }

    /**
     * 前往视频预览界面
     */
    private void toVideoDetail(ImageMessage currentMsg) {
        String url = "";
        // A local file is preferred over the remote URL. When neither exists, nothing opens.
        Uri localUri = currentMsg.getLocalUri();
        if (localUri != null) {
            url = localUri.toString();
        } else {
            Uri mediaUri = currentMsg.getMediaUrl();
            if (mediaUri != null) {
                url = mediaUri.toString();
            }
        }
        if (StringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(ChatActivity.this, ChatVideoDetailActivity.class);
            intent.putExtra(ChatVideoDetailActivity.PARAM_KEY_VIDEO_URL, url);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    /**
     * 前往IM约束页
     */
    private void toTempActivity() {
        // Passes whatever profile has loaded. Before getUserInfo succeeds, that value is null.
        Intent intent = new Intent(this, ChatRelationshipActivity.class);
        intent.putExtra("param_key_user_simple_info_bean", targetUserBean);
        ActivityUtils.startActivity(intent);
    }

    private void toMoreActivity() {
        Intent intent = new Intent(this, ChatUserMoreActivity.class);
        intent.putExtra(ChatUserMoreActivity.PARAM_KEY_USER_INFO, targetUserBean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 消息操作对话框
     */
    private void openItemMoreDialog(ChatMessage messageBean, View view, int position) {
        // Only delete is handled. The message is removed from the adapter at the long-pressed
        // position and deleted from the IM store by id.
        ChatItemOpaDialog dialog = new ChatItemOpaDialog(this);
        dialog.setOnClickListener(new ChatItemOpaDialog.OnClickListener() {
            @Override
            public void delete() {
                // 删除
                if (messageBean != null) {
                    chatAdapter.notifyItemRemoved(position);
                    chatAdapter.getData().remove(position);
                    RongHelper.deleteMessage(messageBean.getMessage().getMessageId());
                }
            }
        });
        dialog.showPopupWindow(view);
    }

    /**
     * 开始／播放录音
     */
    private void recordStartOrPlay() {
        // Once a take is finished, this button replays the file. Before that it asks for the
        // microphone permission, which leads through openRecord to start or stop.
        if (isRecordDone) {
            MediaPlayerManager.getInstance().playVoice(Mp3RecorderManager.getInstance().getStardardOutFileName());
        } else {
            ChatActivityPermissionsDispatcher.openRecordWithPermissionCheck(ChatActivity.this);
        }
    }

    /**
     * 播放录音
     */
    private void recordPlay(ImageMessage currentMsg) {
        // Playback uses the same local-first URL choice as toVideoDetail.
        String url = "";
        Uri localUri = currentMsg.getLocalUri();
        if (localUri != null) {
            url = localUri.toString();
        } else {
            Uri mediaUri = currentMsg.getMediaUrl();
            if (mediaUri != null) {
                url = mediaUri.toString();
            }
        }
        if (StringUtils.isNotEmpty(url)) {
            MediaPlayerManager.getInstance().playVoice(url);
        }
    }

    /**
     * 开始或者停止录音
     */
    private void startOrStopRecord() {
        // Any press clears the done flag. Pressing during a recording stops it and shows cancel
        // and send, and onFinishedRecord then decides whether the take counts.
        isRecordDone = false;
        if (isRecording) {
            isRecording = false;
            Mp3RecorderManager.getInstance().stop(false);
            ivRecordCancel.setVisibility(View.VISIBLE);
            ivRecordSend.setVisibility(View.VISIBLE);
        } else {
            // The flag is set before start so a second press is treated as a stop.
            isRecording = true;
            tvRecordHint.setText(R.string.chat_record_ing);
            ivRecordStart.setImageResource(R.drawable.chat_record_voice_ing);
            Mp3RecorderManager.getInstance().start();
        }
    }

    /**
     * 取消录音
     */
    private void recordCancel() {
        // reloadRecordUI already clears isRecordDone. The output file is not deleted here.
        reloadRecordUI();
        isRecordDone = false;
    }

    /**
     * 插入敏感词
     */
    private void updateSensitiveWords() {
        // Stored messages matching this keyword are deleted before a fresh insert, so the notice
        // appears once and at the end of the local history.
        RongHelper.searchMessages(targetId, "sl_user_sensitive_words", new RongHelper.OnSearchListener() {
            @Override
            public void success(List<Message> messages) {
                if (messages.size() > 0) {//存在
                    // 删除
                    RongHelper.deleteMessage(messages, new RongHelper.OnDeleteListener() {
                        @Override
                        public void success() {
                            insertSensitiveMessages();
                        }
                    });
                } else { //不存在执行插入操作
                    insertSensitiveMessages();
                }
            }

            @Override
            public void fail() {
                // A failed search skips the insert and goes straight to history, so the list still
                // appears.
                getHistoryMessages(true);
            }
        });
    }

    /**
     * 插入敏感词
     */
    private void insertSensitiveMessages() {
        List<UserSimpleExtendInfoBean.DataBean.WordsBean> words = targetUserBean.getData().getWords();
        // The notice is inserted only when the target has words. Every branch, success or fail,
        // ends in the first history load.
        if (words != null && words.size() > 0) {
            RongHelper.insertSensitiveMessages(targetId, new RongHelper.OnInsertSenstiveListener() {
                @Override
                public void success() {
                    getHistoryMessages(true);
                }

                @Override
                public void fail() {
                    getHistoryMessages(true);
                }
            });
        } else {
            getHistoryMessages(true);
        }
    }

    /**
     * 判断用户是否还能继续发消息
     */
    private boolean checkCanSend() {
        if (chatAdapter != null) {
            int send = 0;
            for (ChatMessage messageBean : chatAdapter.getData()) {
                // Walks all non-system rows. The user's own messages are counted, and the first
                // one from the other side opens the gate at once, wherever it is in the list.
                if (!messageBean.isSystem()) {
                    if (messageBean.isSelf()) {
                        MessageContent messageContent = messageBean.getMessage().getContent();
                        if (messageContent instanceof TextMessage) {
                            // An own text message with any extra is not counted toward the limit.
                            if (!StringUtils.isEmpty(messageContent.getExtra())) {
                                continue;
                            }
                        }
                        send++;
                    } else {
                        return true;
                    }
                }
            }
            // Without a reply, three counted own messages close the gate. For example, two texts
            // and one image give 3, which returns false.
            return send < 3;
        }
        return true;
    }

    /**
     * 检查是否有敏感词
     */
    private String checkSensitiveWords(String msg) {
        // With no profile loaded yet, every message passes.
        if (targetUserBean == null) {
            return "";
        }
        List<UserSimpleExtendInfoBean.DataBean.WordsBean> words = targetUserBean.getData().getWords();
        if (words != null && words.size() > 0) {
            for (UserSimpleExtendInfoBean.DataBean.WordsBean word : words) {
                // Uses a plain substring check in list order and returns the first word found. For
                // example, with words [ab, cd], the message "xcdab" returns "ab".
                if (msg.contains(word.getWord())) {
                    return word.getWord();
                }
            }
        }
        return "";
    }

    /**
     * Inserts a locally stored hint into this conversation. On success it is shown through the
     * normal receive path.
     */
    private void insertHintMessage() {
        RongHelper.insertTextHintMessages(targetId, getString(R.string.chat_need_back_hint), new RongHelper.OnInsertHintListener() {
            @Override
            public void success(Message message) {
                receiveMessage(message);
            }
        });
    }

    /**
     * 挑选第一印象
     */
    private void toChooseImpression() {
        RouteUtil.toChooseFirstImpression(this, Integer.parseInt(targetId), ChooseImpressionActivity.FIRST_TIME);
    }

    /**
     * 语音通话
     */
    private void toVoiceCall() {
        // Starts an audio-only one-to-one call to targetId through RongCallKit.
        RongCallKit.startSingleCall(this, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }
}
