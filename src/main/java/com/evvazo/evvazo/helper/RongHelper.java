/*
 * Wraps the RongIM client SDK in static calls for the chat screens: start-up, connection, sending
 * text and media, paging conversations and history, search, local inserts, deletion and blacklist
 * changes. Connection starts in connetPre, which reads the stored user id, asks the app server for
 * a chat token and hands it to connect; init must run before these calls so the SDK has the
 * application context. Each method reports back through one of the small listener interfaces at
 * the end, and every listener call is guarded against a null listener. Several SDK error paths
 * have empty bodies, so callers get no failure notice from getHistoryChatList, getHistoryMessages,
 * the list form of deleteMessage, insertTextHintMessages or a cancelled media send. Media sends
 * build the message around a local file, upload that file through QiNiuUtil inside the SDK's
 * attach callback, and pass the resulting remote URL back to the SDK.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.api.ChatService;
import com.evvazo.evvazo.bean.RongTokenBean;
import com.evvazo.evvazo.utils.QiNiuUtil;
import com.zl.frame.ZApplication;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.use.TimeUtil;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongHelper {

    /**
     * Registers the SDK with the application-wide context from ZApplication; the RongIMClient
     * calls below rely on this having run.
     */
    public static void init() {
        RongIM.init(ZApplication.getInstance(), "YOUR_RONG_APP_KEY");
    }

    /**
     * Does nothing when the stored user id is 0, which is what SPHelper.getUserId returns when no
     * id is saved. Otherwise it asks ChatService for a token for that id and connects only if the
     * response and its data are both non-null. onFail is empty, so a failed token request leaves
     * the client unconnected and tells no one.
     */
    public static void connetPre(Activity activity) {
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ChatService.class)
                    .getToken(userId)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<RongTokenBean>() {
                        @Override
                        public void onSuccess(RongTokenBean rongTokenBean) {
                            if (rongTokenBean != null && rongTokenBean.getData() != null) {
                                connect(rongTokenBean.getData().getRongToken());
                            }
                        }

                        @Override
                        public void onFail(RongTokenBean rongTokenBean) {

                        }
                    }));
        }
    }

    public static void connect(String token) {
        // The outcome of the connect attempt is only written to Logger; no caller is notified, so
        // code that needs the connection must observe it some other way.
        RongIMClient.connect(token, 5, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.d("rong-connect-onSuccess:" + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Logger.d("rong-connect-onError:" + connectionErrorCode.toString());
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Logger.d("rong-connect-onDatabaseOpened:" + databaseOpenStatus);
            }
        });
    }

    public static void setConnectionStatusListener() {
        // The onChanged body is empty, so status changes are received but nothing acts on them.
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {

            }
        });
    }

    public static void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public static void logout() {
        RongIMClient.getInstance().logout();
    }

    public static void clearMessagesUnreadStatus(Conversation.ConversationType type, String userId) {
        // The current time is read just before the call, so messages up to this moment are marked
        // read; the result is only logged.
        long now = System.currentTimeMillis();
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, userId, now, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.d("clean-success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("clean-onError");
            }
        });
    }

    /**
     * 发送文本消息
     */
    public static void sendTextMessage(Conversation.ConversationType type, String userId, String content, OnSendMessageListener listener) {
        // Builds a text message addressed by target id and conversation type; the same Message
        // object is what the callbacks below hand back.
        TextMessage textMessage = TextMessage.obtain(content);
        final Message message = Message.obtain(userId, type, textMessage);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            // Each SDK callback is forwarded one-to-one: onAttached becomes attached, then success
            // or error follows for the same message.
            @Override
            public void onAttached(Message message) {
                if (listener != null) {
                    listener.attached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.success(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.error(message);
                }
            }
        });
    }

    /**
     * 发送图片消息
     */
    public static void sendImageMessage(Conversation.ConversationType type, String userId, final String url, OnSendMediaMessageListener listener) {
        Uri imageUri = Uri.parse("file://" + url);
        ImageMessage imageMessage = ImageMessage.obtain(imageUri);
        Message message = Message.obtain(userId, type, imageMessage);
        // This callback variant hands over an upload listener, so the app uploads the file itself
        // and tells the SDK the remote URL instead of the SDK uploading it.
        RongIMClient.getInstance().sendImageMessage(message, null, null, new RongIMClient.SendImageMessageWithUploadListenerCallback() {
            @Override
            public void onAttached(Message message, final RongIMClient.UploadImageStatusListener uploadImageStatusListener) {
                // The upload callbacks only feed the SDK's upload listener; what reaches the
                // caller are the SDK's own onProgress, onSuccess and onError further down.
                QiNiuUtil.uploadPic(url, new QiNiuUtil.OnUploadCallback() {
                    @Override
                    public void uploadSuccess(final String picUrl) {
                        uploadImageStatusListener.success(Uri.parse(picUrl));
                    }

                    @Override
                    public void uploadProgress(int progress) {
                        uploadImageStatusListener.update(progress);
                    }

                    @Override
                    public void uploadFail() {
                        uploadImageStatusListener.error();
                    }
                });
                // attached is called as soon as uploadPic returns, not when the upload completes.
                if (listener != null) {
                    listener.attached(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.error(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.success(message);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (listener != null) {
                    listener.progress(i);
                }
            }
        });
    }

    /**
     * 发送视频消息
     */
    public static void sendVideoMessage(Conversation.ConversationType type, String userId, final String url, int length, OnSendMediaMessageListener listener) {
        // Video is sent as an ImageMessage built from the local file; the extra is the only thing
        // in the message marking it as video.
        Uri imageUri = Uri.parse("file://" + url);
        ImageMessage imageMessage = ImageMessage.obtain(imageUri);
        // The extra joins the kind and the length with a bar, so a length of 15 gives "video|15".
        imageMessage.setExtra("video" + "|" + length);
        Message message = Message.obtain(userId, type, imageMessage);
        // Uses the media send with an uploader: the file at url goes through QiNiuUtil.uploadPic,
        // and the returned URL is passed to mediaMessageUploader.success.
        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message message, final IRongCallback.MediaMessageUploader mediaMessageUploader) {
                QiNiuUtil.uploadPic(url, new QiNiuUtil.OnUploadCallback() {
                    @Override
                    public void uploadSuccess(String url) {
                        mediaMessageUploader.success(Uri.parse(url));
                    }

                    @Override
                    public void uploadProgress(int progress) {
                        mediaMessageUploader.update(progress);
                    }

                    @Override
                    public void uploadFail() {
                        mediaMessageUploader.error();
                    }
                });
                if (listener != null) {
                    listener.attached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.success(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.error(message);
                }
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {
                if (listener != null) {
                    listener.progress(i);
                }
            }
        });
    }

    /**
     * 发送语音消息
     */
    public static void sendVoiceMessage(Conversation.ConversationType type, String userId, final String url, int length, OnSendMediaMessageListener listener) {
        // Voice follows the same path as sendVideoMessage, with an "audio" extra instead: a length
        // of 8 gives "audio|8".
        Uri imageUri = Uri.parse("file://" + url);
        ImageMessage imageMessage = ImageMessage.obtain(imageUri);
        imageMessage.setExtra("audio" + "|" + length);
        Message message = Message.obtain(userId, type, imageMessage);
        RongIMClient.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message message, final IRongCallback.MediaMessageUploader mediaMessageUploader) {
                QiNiuUtil.uploadPic(url, new QiNiuUtil.OnUploadCallback() {
                    @Override
                    public void uploadSuccess(String url) {
                        mediaMessageUploader.success(Uri.parse(url));
                    }

                    @Override
                    public void uploadProgress(int progress) {
                        mediaMessageUploader.update(progress);
                    }

                    @Override
                    public void uploadFail() {
                        mediaMessageUploader.error();
                    }
                });
                if (listener != null) {
                    listener.attached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.success(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.error(message);
                }
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {
                if (listener != null) {
                    listener.progress(i);
                }
            }
        });
    }

    /**
     * 获取聊天列表
     */
    public static void getHistoryChatList(long timeStamp, final OnChatListHistoryListener listener) {
        // Only private and group conversations are listed; each page asks the SDK for up to 20,
        // starting from the timeStamp boundary supplied by the caller.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (listener != null) {
                    // The list handed over can be shorter than 20 because cleanConversation drops
                    // and removes some entries, so a short page does not by itself mean the end of
                    // the list.
                    List<Conversation> list = cleanConversation(conversations);
                    listener.success(list);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, timeStamp, 20, conversationTypes);
    }

    //清理一条的对话,而且没有发言过,则删除会话
    private static List<Conversation> cleanConversation(List<Conversation> conversations) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            MessageContent message = conversation.getLatestMessage();
            // A conversation is dropped only when its latest message is a call-termination message
            // and its history holds exactly one message, meaning that call is all it contains.
            if (message instanceof CallSTerminateMessage) {
                String userId = conversation.getTargetId();
                // This synchronous history read runs inside the SDK callback. -1 starts from the
                // newest message and 10 caps the count, and it always queries the PRIVATE type
                // with the target id, whatever the conversation's own type.
                List<Message> messages = RongIMClient
                        .getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, userId, -1, 10);
                // A null result keeps the conversation. Removal is fire-and-forget with no
                // listener, and the entry is left out of this page even if that removal later
                // fails.
                if (messages != null && messages.size() == 1) {
                    removeConversation(Conversation.ConversationType.PRIVATE, userId, null);
                } else {
                    list.add(conversation);
                }
            } else {
                list.add(conversation);
            }
        }
        return list;
    }

    /**
     * 获取聊天历史记录
     */
    public static void getHistoryMessages(Conversation.ConversationType type, String userId, int lastId, final OnMessageHistoryListener listener) {
        // lastId is passed as the message id to start from and 10 as the page size;
        // cleanConversation passes -1 to start from the newest. Errors are only logged.
        RongIMClient.getInstance()
                .getHistoryMessages(type, userId, lastId, 10, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (listener != null) {
                            listener.success(messages);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Logger.d(e.getMessage());
                    }
                });
    }

    /**
     * 删除某条消息
     */
    public static void deleteMessage(int id) {
        // Deletes one stored message by id and passes no callback, so the result is not reported.
        int[] messages = new int[]{id};
        RongIMClient.getInstance().deleteMessages(messages, null);
    }

    public static void deleteMessage(List<Message> list, final OnDeleteListener listener) {
        // A null or empty list makes no SDK call and never calls the listener.
        if (list != null && list.size() > 0) {
            int[] messages = new int[list.size()];
            // Ids are copied in list order, so messages with ids 4 and 9 give {4, 9}.
            for (int i = 0; i < list.size(); i++) {
                messages[i] = list.get(i).getMessageId();
            }
            RongIMClient.getInstance().deleteMessages(messages, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (listener != null) {
                        listener.success();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }
    }

    public static void searchMessages(String userId, String key, final OnSearchListener listener) {
        // Searches only the private conversation with the given user for messages matching key,
        // with at most 10 results and 0L as the time argument.
        RongIMClient.getInstance()
                .searchMessages(Conversation.ConversationType.PRIVATE, userId, key, 10, 0L, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (listener != null) {
                            listener.success(messages);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (listener != null) {
                            listener.fail();
                        }
                    }
                });
    }

    public static void insertSensitiveMessages(String userId, final OnInsertSenstiveListener listener) {
        // Inserts a message locally as if received from sender "0", with received-status flag 1,
        // and nothing is sent over the network. Its time is a fixed value parsed from a constant
        // date string, not the current time, and its text and extra are fixed marker strings.
        long dateTime = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHM, "2020-01-01 00:00");
        TextMessage obtain = TextMessage.obtain("sl_user_sensitive_words");
        obtain.setExtra("sensitive_words");
        RongIMClient
                .getInstance()
                .insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId,
                        "0",
                        new Message.ReceivedStatus(1),
                        obtain,
                        dateTime,
                        new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                if (listener != null) {
                                    listener.success();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                if (listener != null) {
                                    listener.fail();
                                }
                            }
                        });
    }

    public static void insertTextHintMessages(String userId, String content, final OnInsertHintListener listener) {
        // Same kind of local incoming insert as insertSensitiveMessages, but with the caller's
        // text, the "text_hint" extra and the current time. The inserted Message goes to the
        // listener, and errors are not reported.
        long currentDate = System.currentTimeMillis();
        TextMessage obtain = TextMessage.obtain(content);
        obtain.setExtra("text_hint");
        RongIMClient
                .getInstance()
                .insertIncomingMessage(Conversation.ConversationType.PRIVATE, userId,
                        "0",
                        new Message.ReceivedStatus(1),
                        obtain,
                        currentDate,
                        new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                if (listener != null) {
                                    listener.success(message);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {

                            }
                        });
    }

    public static void removeConversation(Conversation.ConversationType type, String id, final OnConversationDeleteListener listener) {
        // listener may be null, as cleanConversation passes it; both outcomes are then simply
        // ignored.
        RongIMClient.getInstance().removeConversation(type, id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (listener != null) {
                    listener.fail();
                }
            }
        });
    }

    public static void block(String userId) {
        // Adds the user to the SDK blacklist; both callbacks are empty, so the caller gets no
        // result.
        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public static void removeBlock(String userId) {
        // Removes the user from the SDK blacklist; as with block, the result is not reported.
        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Used by sendTextMessage: attached mirrors the SDK's onAttached and is followed by success or
     * error for the same message.
     */
    public interface OnSendMessageListener {
        void attached(Message message);

        void success(Message message);

        void error(Message message);
    }

    /**
     * Shared by image, video and voice sends; progress carries the SDK's progress value for the
     * send.
     */
    public interface OnSendMediaMessageListener {
        void attached(Message message);

        void success(Message message);

        void error(Message message);

        void progress(int progress);
    }

    /**
     * Receives a page that cleanConversation has already filtered.
     */
    public interface OnChatListHistoryListener {
        void success(List<Conversation> list);
    }

    public interface OnMessageHistoryListener {
        void success(List<Message> messages);
    }

    /**
     * fail is called with no detail; the SDK error code is not passed on.
     */
    public interface OnSearchListener {
        void success(List<Message> messages);

        void fail();
    }

    public interface OnInsertSenstiveListener {
        void success();

        void fail();
    }

    public interface OnInsertHintListener {
        void success(Message message);
    }

    public interface OnConversationDeleteListener {
        void success();

        void fail();
    }

    /**
     * Called only after a successful multi-message delete, never on failure or on an empty list.
     */
    public interface OnDeleteListener {
        void success();
    }
}
