/*
 * Runs one group conversation screen: it loads stored history for the group id from the launching
 * intent into a RecyclerView, appends incoming messages for that group, and sends text, picture,
 * video and voice messages through RongHelper. Every send takes the same path: the attached
 * callback adds the new message to the list via receiveMessage, success or error updates its
 * status in place via updateMessageStatus, and success also posts a record to the app server
 * through addChatToServer. Voice recording is a small state machine kept in isRecording,
 * isRecordDone and recordTime, driven by the record buttons and the recorder's listener. Album
 * access and recording are gated by PermissionsDispatcher-generated checks.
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

import androidx.annotation.NonNull;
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
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.bean.message.ChatMessage;
import com.evvazo.evvazo.helper.ChatUiHelper;
import com.evvazo.evvazo.helper.RongHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.mode.GroupChatModel;
import com.evvazo.evvazo.ui.adapter.ChatMultiAdapter;
import com.evvazo.evvazo.ui.dialog.ChatItemOpaDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.utils.MediaTypeUtil;
import com.evvazo.evvazo.utils.Mp3RecorderManager;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.evvazo.evvazo.view.pictureselect.PicSelHelp;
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

@RuntimePermissions
public class GroupChatActivity extends BaseActivity {

    /**
     * Intent extra key that initParams reads to get the group id; every load, send, filter and
     * unread-clear call uses that id.
     */
    public static String PARAM_KEY_GROUP_ID = "groupId";

    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;

    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.llVoice)
    LinearLayout mLlVoide;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ibEmo)
    ImageButton mIbEmo;
    @BindView(R.id.ibAdd)
    ImageButton mIbAdd;
    @BindView(R.id.ibSend)
    ImageButton mIbSend;
    @BindView(R.id.ibAudio)
    ImageButton mIvAudio;

    /**
     * Holds the list shown on screen, oldest first. History pages are prepended at index 0 and new
     * or sent messages are appended at the end.
     */
    private ChatMultiAdapter chatAdapter;

    private ChatUiHelper mUiHelper;

    /**
     * Created in initAllMembersView and passed to the picture selector on each album open.
     */
    private ArrayList<LocalMedia> localMedias;

    private boolean isAudioPlaying = false;
    private String groupId;
    private OnReceiveMessageWrapperListener receiveMessageListener;

    @Override
    protected int getLayout() {
        isFitKeyboard(true);
        return R.layout.activity_group_chat;
    }

    @Override
    public void initParams(Bundle params) {
        groupId = getIntent().getStringExtra(PARAM_KEY_GROUP_ID);
    }

    /**
     * localMedias is created first so the list exists before any album can be opened. The first
     * history page is then requested once the views are built.
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        localMedias = new ArrayList<>();
        initView();
        initData();
    }

    @Override
    protected void initAllMembersListener() {
        initRefreshListener();
        initRvListener();
        initRongListener();
    }


    private void initView() {
        initRv();
        initChatUi();
        initRecordHanager();
    }

    private void initRv() {
        // The adapter starts empty and is filled only by getHistoryMessages and receiveMessage.
        chatAdapter = new ChatMultiAdapter(new ArrayList<>(), Conversation.ConversationType.GROUP);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest message at the bottom. The layout listener below
        // switches this off again while everything fits on screen.
        mLinearLayout.setStackFromEnd(true);
        mLinearLayout.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        mRvChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // View.computeVerticalScrollRange 即内容的高度 (正常为所有子View高度之和。)
                // View.computeVerticalScrollExtent 即RecyclerView的高度。
                boolean canScroll = mRvChat.computeVerticalScrollRange() > mRvChat.computeVerticalScrollExtent();

                if (canScroll && !mLinearLayout.getStackFromEnd()) {
                    mLinearLayout.setStackFromEnd(true);
                } else if (!canScroll && mLinearLayout.getStackFromEnd()) {
                    mLinearLayout.setStackFromEnd(false);
                }
            }
        });
        mRvChat.setLayoutManager(mLinearLayout);
        // Hidden until the first history load succeeds, which makes it visible in a posted
        // runnable after the items have been added.
        mRvChat.setVisibility(View.GONE);
        mRvChat.setAdapter(chatAdapter);
        // Binding the adapter to the RecyclerView lets the child-click handlers call
        // getViewByPosition, as toImageDetail's caller does.
        chatAdapter.bindToRecyclerView(mRvChat);
    }

    private void initChatUi() {
        mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mIbSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindVoiceLayout(mLlVoide)
                .bindToAddButton(mIbAdd)
                .bindToEmojiButton(mIbEmo)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
    }

    /**
     * The record listener fills the voice panel: a seconds counter while recording, and a done or
     * reset state when recording finishes.
     */
    private void initRecordHanager() {
        Mp3RecorderManager.getInstance().init(this);
        Mp3RecorderManager.getInstance().setOnRecordListener(new Mp3RecorderManager.OnRecordListener() {
            @Override
            public void onRecordStart() {
                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTime.setText("0s");
            }

            @Override
            public void onRecording(int time) {
                // The counter is redrawn only when the second changes and is above 0. The last
                // second seen is kept in recordTime, which later becomes the voice message's
                // duration.
                if (time == recordTime) {
                    return;
                } else {
                    if (time > 0) {
                        tvRecordTime.setText(time + "s");
                    }
                }

                recordTime = time;
            }

            @Override
            public void onEffect() {
                tvRecordHint.setText(R.string.shengka_create_record_studio_hint_5);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort("出错了：" + msg);
                // A recorder error clears isRecording and stops playback, so the next tap on the
                // record button starts a new recording.
                isRecording = false;
                MediaPlayerManager.getInstance().stop();
            }

            @Override
            public void onFinishedRecord() {
                // A recording that never reached one second is dropped, and the panel is reset.
                // Otherwise isRecordDone lets recordStartOrPlay play the file back before it is
                // sent.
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

    /**
     * Ignores its argument and reloads the newest page of history.
     */
    private void updateView(UserSimpleInfoBean resultBean) {

        getHistoryMessages(true);
    }

    /**
     * Puts the voice panel back to its idle state and zeroes recordTime and isRecordDone. It is
     * called after cancel and after every voice send, whether it succeeded or failed.
     */
    private void reloadRecordUI() {
        ivRecordStart.setImageResource(R.drawable.chat_record_voice_start);
        tvRecordTime.setText("");
        tvRecordHint.setText(R.string.chat_record_click_to_record);
        ivRecordCancel.setVisibility(View.GONE);
        ivRecordSend.setVisibility(View.GONE);
        recordTime = 0;
        isRecordDone = false;
    }

    private void initRefreshListener() {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loads an older page before the oldest item shown. The spinner is cleared right
                // away rather than when the load returns.
                getHistoryMessages(false);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void initRongListener() {
        // The Rong listener is not limited to this group. Each message is passed to the UI thread,
        // because receiveMessage changes the adapter and scrolls the list; receiveMessage then
        // drops messages for other targets.
        receiveMessageListener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        receiveMessage(message);
                    }
                });
            }
        };
        // Registered for the lifetime of the activity and removed in onDestroy.
        RongIMClient.addOnReceiveMessageListener(receiveMessageListener);
    }

    private void initData() {
        getHistoryMessages(true);
    }

    private void initRvListener() {
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMessage item = (ChatMessage) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // A failed message is resent as a new message, and the old item is then taken
                    // out of the list and deleted from the local store by its message id. The
                    // resent copy arrives through the attached callback and is appended at the
                    // end.
                    case R.id.chat_item_fail:
                        reSendMessage(item);
                        chatAdapter.notifyItemRemoved(position);
                        chatAdapter.getData().remove(position);
                        RongHelper.deleteMessage(item.getMessage().getMessageId());
                        break;

                    case R.id.bivPic:
                        // Pictures, videos and voice notes are all carried as ImageMessage, so
                        // each of these branches casts the content the same way.
                        ImageMessage content = (ImageMessage) item.getMessage().getContent();
                        if (content.getMediaUrl() != null) {
                            // The tapped picture's view is handed over as well, so the viewer can
                            // start from that thumbnail.
                            toImageDetail(content,adapter.getViewByPosition(position,R.id.bivPic));
                        }
                        break;
                    case R.id.iv_icv_zhezhao:
                        ImageMessage videoContent = (ImageMessage) item.getMessage().getContent();
                        if (videoContent != null) {
                            toVideoDetail(videoContent);
                        }
                        break;

                    case R.id.rl_ica_audio:
                        ImageMessage audioContent = (ImageMessage) item.getMessage().getContent();
                        if (audioContent != null) {
                            recordPlay(audioContent);
                        }
                        break;
                    case R.id.chat_item_header:
                        if (!item.isSelf()) {
                            // Sender ids are parsed as integers to open the profile. Your own
                            // avatar does nothing.
                            RouteUtil.toUserHomePage(GroupChatActivity.this, Integer.parseInt(item.getMessage().getSenderUserId()));
                        }
                        break;


                    default:

                        break;
                }
            }
        });

        chatAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMessage item = (ChatMessage) adapter.getItem(position);

                if (item == null) {
                    return true;
                }

                switch (view.getId()) {
                    case R.id.chat_item_layout_content:
                    case R.id.bivPic:
                    case R.id.iv_icv_zhezhao:
                    case R.id.rl_ica_audio:
                        // Text, picture, video and voice bubbles open the same menu, whose only
                        // action is delete.
                        openItemMoreDialog(item, view, position);
                        break;

                    default:

                        break;
                }
                return true;
            }
        });


        //点击空白处，隐藏各种键盘
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false after closing the panels and keyboard, so the RecyclerView still
                // gets the touch and can scroll.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIbEmo.setImageResource(R.drawable.chat_emoji);
                return false;
            }
        });

        //滚动到底部
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moved up, for example when the keyboard or a bottom panel
                // opened. The scroll is posted so it runs after the new layout, and only when
                // there is a last item to scroll to.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
    }


    @OnClick({R.id.ib_ac_left, R.id.ib_ac_more, R.id.ibSend,
            R.id.ivPhoto, R.id.ivFile, R.id.ivLocation, R.id.iv_lcv_voice, R.id.iv_lcv_cancel, R.id.iv_lcv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ib_ac_left:
                finish();
                break;

            case R.id.ib_ac_more:
                ToastUtils.showShort("setting");
                break;

            case R.id.ibSend:
                // The text is read before the field is cleared. The message then reaches the list
                // through sendTextMsg's attached callback.
                sendTextMsg(WidgetUtils.getETString(mEtContent));
                mEtContent.setText("");
                break;

            case R.id.ivPhoto:
                // Goes through the generated permission check, which calls openAlbum only once
                // storage permission is granted.
                GroupChatActivityPermissionsDispatcher.openAlbumWithPermissionCheck(this);
                break;
            case R.id.ivFile:
                ToastUtils.showShort("文件-开发中...");
                break;
            case R.id.ivLocation:
                ToastUtils.showShort("位置-开发中...");
                break;
            case R.id.iv_lcv_voice:
                // Plays the finished recording if one is waiting to be sent. Otherwise it starts
                // or stops recording after the audio permission check.
                recordStartOrPlay();
                break;
            case R.id.iv_lcv_cancel:
                recordCancel();
                break;
            case R.id.iv_lcv_ok:
                // Sends the current recorder output with recordTime as its length.
                sendVioceMessage();
                break;
        }
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openAlbum() {
        // Each media item chosen in the picker is sent as its own message by
        // analyticalSelectResults.
        PicSelHelp.open(this, localMedias, new PicSelHelp.OnDoneListener() {
            @Override
            public void done(ArrayList<LocalMedia> localMedias) {
                analyticalSelectResults(localMedias);
            }
        });
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleForOpenAlbum(final PermissionRequest request) {
        // Continues the request at once without showing any explanation first.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDeniedForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showNeverAskForOpenAlbum() {
        ToastUtils.showShort("拒绝权限，您将无法选择相册中的图片，请去设置中打开此权限");
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO})
    public void openRecord() {
        startOrStopRecord();
    }

    @OnShowRationale({Manifest.permission.RECORD_AUDIO})
    public void showRationaleForOpenRecord(final PermissionRequest request) {
        // As with storage, the audio permission request goes ahead without a rationale.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    public void showDeniedForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法使用录音功能");

    }

    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO})
    public void showNeverAskForOpenRecord() {
        ToastUtils.showShort("拒绝权限，您将无法录音，请去设置中打开此权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        GroupChatActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Unread status is cleared both on entering and on leaving, so messages that arrived while
        // the screen was open are not counted as unread.
        RongHelper.clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, groupId);

    }

    @Override
    protected void onPause() {
        super.onPause();
        RongHelper.clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, groupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any recording in progress and unregisters the Rong listener, so no message reaches
        // this activity's adapter after destroy.
        Mp3RecorderManager.getInstance().stop(true);
        RongIMClient.removeOnReceiveMessageListener(receiveMessageListener);

    }

    private void getUserInfo() {
    }

    //接收到消息时
    private void receiveMessage(Message message) {
        // Only the target id is compared. Both received messages and this screen's own sends,
        // which come through the attached callbacks, are appended at the end, and the list jumps
        // to them.
        if (message.getTargetId().equals(groupId)) {
            ChatMessage newMsg = new ChatMessage();
            newMsg.setSenderId(message.getSenderUserId());
            newMsg.setMessage(message);
            chatAdapter.addData(newMsg);
            mRvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    //消息发送更新维护本地列表
    private void updateMessageStatus(Message message) {
        // Finds the list item with the same message id and copies the new send status into it. If
        // no item matches, position stays 0. When ids repeat, the last match wins.
        int position = 0;
        for (int i = 0; i < chatAdapter.getData().size(); i++) {
            ChatMessage chatMessage = chatAdapter.getData().get(i);
            if (message.getMessageId() == chatMessage.getMessage().getMessageId()) {
                chatMessage.getMessage().setSentStatus(message.getSentStatus());
                position = i;
            }
        }

        chatAdapter.updateItemStatus(message, position);
    }

    //重新发送消息
    private void reSendMessage(ChatMessage chatMessage) {
        MessageContent messageContent = chatMessage.getMessage().getContent();

        if (messageContent instanceof TextMessage) {
            String content = ((TextMessage) messageContent).getContent();
            sendTextMsg(content);
        } else if (messageContent instanceof ImageMessage) {
            // The local file path is reused for the resend, so the media does not have to be
            // fetched again.
            String cachePath = ((ImageMessage) messageContent).getLocalPath().getPath();
            // Video and voice go out again as what their extra ("video|5", "audio|8") marks, with
            // its length; a voice message's file is the recorder's, which sendVioceMessage sends.
            String extra = messageContent.getExtra();
            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                sendVideoMessage(cachePath, Integer.parseInt(extra.split("\\|")[1]));
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                // For "audio|8" this sets recordTime to 8 before sendVioceMessage reads it as the
                // duration.
                recordTime = Integer.parseInt(extra.split("\\|")[1]);
                sendVioceMessage();
            } else {
                sendImageMessage(cachePath);
            }
        }
    }

    private void sendTextMsg(String content) {
        // Sends follow the order attached, then success or error. Success also posts the message
        // to the app server.
        RongHelper.sendTextMessage(Conversation.ConversationType.GROUP, groupId, content, new RongHelper.OnSendMessageListener() {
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
        });
    }

    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            //宽高为0时，重新读取媒体尺寸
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
            sendImageOrVideoMessage(media);
        }
    }


    private void sendImageOrVideoMessage(LocalMedia imageBean) {
        // Prefers the compressed file and falls back to the real path. Files that are neither
        // picture nor video by path are skipped.
        String mediaPath = imageBean.getCompressPath();
        if (StringUtils.isEmpty(mediaPath)) {
            mediaPath = imageBean.getRealPath();
        }
        if (StringUtils.isNotEmpty(mediaPath)) {
            if (MediaTypeUtil.isPic(mediaPath)) {
                sendImageMessage(mediaPath);
            } else if (MediaTypeUtil.isVideo(mediaPath)) {
                // The cast applies to the millisecond duration before the integer division. A 4500
                // ms clip gives 4, and the message is sent with length 5; a 0 ms clip is sent as
                // 1.
                int videoLenght = (int) imageBean.getDuration() / 1000;
                sendVideoMessage(mediaPath, videoLenght + 1);
            }
        }
    }

    private void sendImageMessage(String cacheImagePath) {
        RongHelper.sendImageMessage(Conversation.ConversationType.GROUP, groupId, cacheImagePath, new RongHelper.OnSendMediaMessageListener() {
            @Override
            public void attached(Message message) {
                receiveMessage(message);
            }

            @Override
            public void progress(int progress) {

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
        });
    }

    private void sendVideoMessage(String cacheImagePath, int videoLength) {
        RongHelper.sendVideoMessage(Conversation.ConversationType.GROUP, groupId, cacheImagePath, videoLength, new RongHelper.OnSendMediaMessageListener() {
            @Override
            public void attached(Message message) {
                receiveMessage(message);
            }

            @Override
            public void progress(int progress) {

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
        });
    }

    private void sendVioceMessage() {
        String recordPath = Mp3RecorderManager.getInstance().getStardardOutFileName();
        if (StringUtils.isNotEmpty(recordPath)) {
            // Nothing is sent when the recorder has no output file name. Success or failure both
            // reset the panel and so zero recordTime; on failure the status is updated after the
            // reset.
            RongHelper.sendVoiceMessage(Conversation.ConversationType.GROUP, groupId, recordPath, recordTime, new RongHelper.OnSendMediaMessageListener() {
                @Override
                public void attached(Message message) {
                    receiveMessage(message);
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void success(Message message) {
                    updateMessageStatus(message);
                    reloadRecordUI();
                    addChatToServer(message);
                }

                @Override
                public void error(Message message) {
                    reloadRecordUI();
                    updateMessageStatus(message);
                }


            });
        }
    }

    private void getHistoryMessages(boolean isFirst) {
        int lastMessageId;
        // -1 is passed for the first page, or when the list is empty. Otherwise the id of the
        // oldest message shown, at index 0, marks where the older page starts.
        if (isFirst || chatAdapter.getData().isEmpty()) {
            lastMessageId = -1;
        } else {
            ChatMessage chatMessage = chatAdapter.getData().get(0);
            lastMessageId = chatMessage.getMessage().getMessageId();
        }
        RongHelper.getHistoryMessages(Conversation.ConversationType.GROUP, groupId, lastMessageId, new RongHelper.OnMessageHistoryListener() {
            @Override
            public void success(List<Message> messages) {
                List<ChatMessage> data = new ArrayList<>();
                for (Message message : messages) {
                    ChatMessage newMsg = new ChatMessage();
                    newMsg.setSenderId(message.getSenderUserId());
                    newMsg.setMessage(message);
                    // Inserting each item at the front reverses the order the helper returns. A
                    // page arriving as [c, b, a] is shown as [a, b, c], above the existing items.
                    data.add(0, newMsg);
                }
                chatAdapter.addData(0, data);
                mRvChat.post(new Runnable() {
                    @Override
                    public void run() {
                        mRvChat.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }


    /**
     * Mirrors a sent message to the app server with a type code: 1 text, 2 picture, 3 video, 4
     * voice. Media types also carry their uploaded URL. The server's reply is ignored.
     */
    private void addChatToServer(Message message) {
        GroupChatModel groupChatModel = new GroupChatModel();
        groupChatModel.setFromUserId(SPHelper.getUserId());
        groupChatModel.setToGroupId(groupId);

        MessageContent messageContent = message.getContent();

        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            // Text carries its content. Media carries only its URL.
            groupChatModel.setType(1);
            groupChatModel.setContent(textMessage.getContent());
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            String extra = imageMessage.getExtra();

            if (StringUtils.isNotEmpty(extra) && extra.contains("video")) {
                //视频
                groupChatModel.setType(3);
            } else if (StringUtils.isNotEmpty(extra) && extra.contains("audio")) {
                //音频
                groupChatModel.setType(4);
            } else {
                //图片
                groupChatModel.setType(2);
            }
            groupChatModel.setMediaUrl(imageMessage.getMediaUrl().toString());

        }


        // Sent through the shared Retrofit client. Both callbacks are left empty, so a failed post
        // does not change the message's state in the chat.
        ZHttp.RETROFIT().create(ChatService.class).addToGroup(RequestBodyUtil.create(groupChatModel))
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                    }

                    @Override
                    public void onFail(BaseBean bean) {

                    }
                }));
    }


    private void toImageDetail(ImageMessage currentMsg,View view) {
        List<ChatMessage> data = chatAdapter.getData();

        List<String> urls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Message message = data.get(i).getMessage();
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof ImageMessage && StringUtils.isEmpty(messageContent.getExtra())) { // pictures, not video or voice
                ImageMessage chatImgMsg = (ImageMessage) messageContent;
                Uri imgUri = chatImgMsg.getMediaUrl();
                if (imgUri != null) {
                    String imageUrl = chatImgMsg.getMediaUrl().toString();
                    if (StringUtils.isNotEmpty(imageUrl)) {
                        urls.add(imageUrl);
                    }
                }
            }
        }

        // The viewer gets every picture (no video or voice extra) that has a non-empty media URL, in list
        // order. The start index is the last URL equal to the tapped one, or 0 when none matches.
        if (urls.size() > 0) {
            int currentIndex = 0;
            for (int i = 0; i < urls.size(); i++) {
                String iamgeUrl = urls.get(i);
                if (iamgeUrl.equals(currentMsg.getMediaUrl().toString())) {
                    currentIndex = i;
                }
            }
            // The array is captured by the load listener, which shows the thumbnail at each index
            // before the full image loads.
            Diooto dioo = new Diooto(this);
            String[] array = urls.toArray(new String[0]);
            Diooto.OnLoadPhotoBeforeShowBigImageListener loadListener = new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                @Override
                public void loadView(SketchImageView iv, int position) {
                    iv.displayImage(array[position]);
                }
            };

            // The start index picks the tapped picture out of all the pictures in the
            // conversation, so the user can swipe to the others.
            dioo.urls(array)
                    .type(DiootoConfig.PHOTO)
                    .immersive(true)
                    .position(currentIndex, 0)
                    .views3(view)
                    .loadPhotoBeforeShowBigImage(loadListener)
                    .startToChatImgDetail(this);
        }


    }

    private void toVideoDetail(ImageMessage videoContent) {
        String videoUrl = "";
        // The local file is preferred over the remote URL. If both are missing, no screen is
        // opened.
        Uri localUri = videoContent.getLocalUri();
        if (localUri != null) {
            videoUrl = localUri.toString();
        } else {
            Uri mediaUri = videoContent.getMediaUrl();
            if (mediaUri != null) {
                videoUrl = mediaUri.toString();
            }
        }
        if (StringUtils.isNotEmpty(videoUrl)) {
            Intent intent = new Intent(this, ChatVideoDetailActivity.class);
            intent.putExtra(ChatVideoDetailActivity.PARAM_KEY_VIDEO_URL, videoUrl);
            startActivity(intent);
            // The video screen fades in, and this screen leaves with no animation.
            overridePendingTransition(R.anim.fade_in, 0);
        }
    }

    private void openItemMoreDialog(ChatMessage messageBean, View itemView, int position) {
        ChatItemOpaDialog dialog = new ChatItemOpaDialog(this);
        dialog.setOnClickListener(new ChatItemOpaDialog.OnClickListener() {
            @Override
            public void delete() {
                // Deletes by the position captured when the item was long-pressed, first from the
                // list and then from the local store by message id.
                if (messageBean != null) {
                    chatAdapter.notifyItemRemoved(position);
                    chatAdapter.getData().remove(position);
                    RongHelper.deleteMessage(messageBean.getMessage().getMessageId());
                }
            }
        });
        dialog.showPopupWindow(itemView);
    }


    private void recordStartOrPlay() {
        if (isRecordDone) {
            // Plays the recorder's last output file, which is the one sendVioceMessage will
            // upload.
            MediaPlayerManager.getInstance().playVoice(Mp3RecorderManager.getInstance().getStardardOutFileName());
        } else {
            GroupChatActivityPermissionsDispatcher.openRecordWithPermissionCheck(this);
        }
    }

    private void recordPlay(ImageMessage audioContent) {
        String videoUrl = "";
        // Plays the local copy of the voice note when there is one, otherwise the remote URL. When
        // neither exists, nothing plays.
        Uri localUri = audioContent.getLocalUri();
        if (localUri != null) {
            videoUrl = localUri.toString();
        } else {
            Uri mediaUri = audioContent.getMediaUrl();
            if (mediaUri != null) {
                videoUrl = mediaUri.toString();
            }
        }
        if (StringUtils.isNotEmpty(videoUrl)) {
            MediaPlayerManager.getInstance().playVoice(videoUrl);
        }
    }

    private void startOrStopRecord() {
        // Toggles recording. Stopping shows cancel and send but leaves isRecordDone false; only
        // the recorder's onFinishedRecord callback sets it true.
        isRecordDone = false;
        if (isRecording) {
            isRecording = false;
            // stop(false) here, unlike stop(true) in onDestroy, keeps the recording so it can be
            // played back or sent.
            Mp3RecorderManager.getInstance().stop(false);
            ivRecordCancel.setVisibility(View.VISIBLE);
            ivRecordSend.setVisibility(View.VISIBLE);
        } else {
            isRecording = true;
            tvRecordHint.setText(R.string.chat_record_ing);
            ivRecordStart.setImageResource(R.drawable.chat_record_voice_ing);
            Mp3RecorderManager.getInstance().start();
        }
    }

    private void recordCancel() {
        reloadRecordUI();
        isRecordDone = false;
    }


    @BindView(R.id.tv_ac_username)
    TextView tvUserName;


    /**
     * isRecording is true between a start tap and a stop tap or an error. isRecordDone is true
     * only when a recording of at least one second is waiting to be played or sent.
     */
    private boolean isRecording;
    private boolean isRecordDone;
    /**
     * Last whole second reported while recording. It is sent as the voice length and is reset to 0
     * by reloadRecordUI.
     */
    private int recordTime;
    @BindView(R.id.iv_lcv_voice)
    ImageView ivRecordStart;
    @BindView(R.id.iv_lcv_cancel)
    ImageView ivRecordCancel;
    @BindView(R.id.iv_lcv_ok)
    ImageView ivRecordSend;
    @BindView(R.id.tv_lcv_hint)
    TextView tvRecordHint;
    @BindView(R.id.tv_lcv_time)
    TextView tvRecordTime;
}
