/*
 * Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib). The RongCloud SDK is not served by
 * any registry here; this is a small working chat client that relays through the backend
 * replacement (IM relay contract: im/connect, im/send, im/poll, im/history, im/conversations,
 * im/read, im/delete, im/removeConversation, im/top, im/insert, im/blacklist; HTTP in ImRelay).
 * Network work runs on one background worker (in call order), incoming messages come from a poll
 * loop (im/poll about every second while connected), and every callback is delivered on the main
 * thread.
 */
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final String TAG = "RongIMClient";

    /** Poll interval of the receive loop, ms. */
    private static final long POLL_INTERVAL = 1000;

    /** Page size of the history scan behind searchMessages. */
    private static final int SEARCH_PAGE = 100;

    private static final RongIMClient sInstance = new RongIMClient();

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "rong-im-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static Context sContext;
    private static volatile String sToken;
    private static volatile String sUserId;
    private static volatile ConnectionStatusListener.ConnectionStatus sStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static volatile ConnectionStatusListener sStatusListener;
    private static final List<OnReceiveMessageWrapperListener> sReceiveListeners = new CopyOnWriteArrayList<>();
    /** Bumped by every connect/disconnect; a poll loop or connect of an older generation stops. */
    private static final AtomicInteger sGeneration = new AtomicInteger();
    /** Temporary ids of messages not stored by the relay yet (negative, never a relay id). */
    private static final AtomicInteger sLocalIds = new AtomicInteger();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /**
     * Keeps the application context (for the receive position kept per user).
     */
    public static void init(Context context, String appKey) {
        // The appKey is ignored here, since the relay needs no app registration; RongCloud's SDK
        // initialises the client for that app key.
        sContext = context.getApplicationContext();
    }

    // ---- connection ----

    /**
     * Connects with the IM token the app server issued (im/connect). Unreachable relay: retried
     * every second for timeLimit seconds (once when timeLimit <= 0), then RC_CONNECT_TIMEOUT.
     * An unknown token: RC_CONN_TOKEN_INCORRECT. On success the receive loop starts.
     */
    public static void connect(final String token, final int timeLimit, final ConnectCallback callback) {
        if (token != null && token.equals(sToken) && sStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            final String userId = sUserId;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(userId);
                    }
                }
            });
            return;
        }
        final int generation = sGeneration.incrementAndGet();
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                }
            }
        });
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                // With timeLimit <= 0 the deadline has already passed, so the relay is tried only
                // once; RongCloud's SDK instead keeps reconnecting until it succeeds or hits a
                // non-network error.
                long deadline = System.currentTimeMillis() + Math.max(timeLimit, 0) * 1000L;
                ConnectionErrorCode error;
                while (true) {
                    try {
                        Object data = ImRelay.post("im/connect", "token", token);
                        String userId = data instanceof JSONObject ? ImRelay.str((JSONObject) data, "userId") : null;
                        if (userId == null) {
                            throw new IOException("no userId in im/connect answer");
                        }
                        if (generation != sGeneration.get()) {
                            return;
                        }
                        sToken = token;
                        sUserId = userId;
                        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                        startPolling(generation, token, userId);
                        final String connectedId = userId;
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(connectedId);
                                }
                            }
                        });
                        return;
                    } catch (ImRelay.RelayException e) {
                        if (e.code == 401) {
                            error = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
                            break;
                        }
                        Log.w(TAG, "im/connect: " + e.getMessage());
                    } catch (IOException e) {
                        Log.w(TAG, "im/connect: " + e);
                    }
                    if (generation != sGeneration.get()) {
                        return;
                    }
                    if (System.currentTimeMillis() >= deadline) {
                        error = ConnectionErrorCode.RC_CONNECT_TIMEOUT;
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (generation != sGeneration.get()) {
                    return;
                }
                setStatus(error == ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                        ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                        : ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                final ConnectionErrorCode code = error;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(code);
                        }
                    }
                });
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            sReceiveListeners.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        sReceiveListeners.remove(listener);
    }

    /**
     * Stops receiving; the token is kept, so the stored conversations can still be read.
     */
    public void disconnect() {
        sGeneration.incrementAndGet();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    /**
     * Stops receiving and forgets the signed-in user.
     */
    public void logout() {
        sGeneration.incrementAndGet();
        sToken = null;
        sUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus status) {
        if (sStatus == status) {
            return;
        }
        sStatus = status;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                ConnectionStatusListener listener = sStatusListener;
                if (listener != null) {
                    listener.onChanged(status);
                }
            }
        });
    }

    /**
     * Receive loop: im/poll after the last message id seen (kept per user), about every second,
     * until the generation changes.
     */
    private static void startPolling(final int generation, final String token, final String userId) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = sContext == null ? null
                        : sContext.getSharedPreferences("rong_im_relay", Context.MODE_PRIVATE);
                final String key = "after_" + userId;
                long after = prefs == null ? 0 : prefs.getLong(key, 0);
                while (generation == sGeneration.get()) {
                    try {
                        Object data = ImRelay.get("im/poll", "token", token, "after", String.valueOf(after));
                        setStatusIf(generation, ConnectionStatusListener.ConnectionStatus.CONNECTED);
                        if (data instanceof JSONArray) {
                            JSONArray array = (JSONArray) data;
                            final List<Message> received = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.optJSONObject(i);
                                if (json == null) {
                                    continue;
                                }
                                after = Math.max(after, json.optLong("messageId"));
                                Message message = ImRelay.message(json);
                                if (message != null) {
                                    received.add(message);
                                }
                            }
                            if (prefs != null && array.length() > 0) {
                                prefs.edit().putLong(key, after).apply();
                            }
                            if (!received.isEmpty()) {
                                runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (generation != sGeneration.get()) {
                                            return;
                                        }
                                        for (Message message : received) {
                                            for (OnReceiveMessageWrapperListener listener : sReceiveListeners) {
                                                listener.onReceivedMessage(message, new ReceivedProfile());
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } catch (ImRelay.RelayException e) {
                        if (e.code == 401) {
                            setStatusIf(generation, ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                            return;
                        }
                        Log.w(TAG, "im/poll: " + e.getMessage());
                    } catch (IOException e) {
                        setStatusIf(generation, ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    }
                    try {
                        Thread.sleep(POLL_INTERVAL);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "rong-im-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private static void setStatusIf(int generation, ConnectionStatusListener.ConnectionStatus status) {
        if (generation == sGeneration.get()) {
            setStatus(status);
        }
    }

    // ---- sending ----

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here because the relay sends no push notifications;
        // RongCloud's SDK uses them for the offline push of this message. The same holds for
        // sendImageMessage and sendMediaMessage.
        prepareOutgoing(message);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }
        });
        relay(message, new Done<Message>() {
            @Override
            public void done(Message result, ErrorCode error) {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, error);
                }
            }
        });
    }

    /**
     * The caller uploads the image itself from onAttached and reports through the listener; the
     * message is relayed once the listener has the remote URL.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData,
                                 final SendImageMessageWithUploadListenerCallback callback) {
        prepareOutgoing(message);
        final UploadImageStatusListener listener = new UploadImageStatusListener(new Upload(message) {
            @Override
            void progress(int progress) {
                if (callback != null) {
                    callback.onProgress(message, progress);
                }
            }

            @Override
            void sent() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            void failed(ErrorCode error) {
                if (callback != null) {
                    callback.onError(message, error);
                }
            }

            @Override
            void canceled() {
                failed(ErrorCode.RC_FILE_UPLOAD_FAILED);
            }
        });
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message, listener);
                }
            }
        });
    }

    /**
     * Like sendImageMessage, for any media content, with an uploader the caller drives.
     */
    public void sendMediaMessage(final Message message, String pushContent, String pushData,
                                 final IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        prepareOutgoing(message);
        final IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader(new Upload(message) {
            @Override
            void progress(int progress) {
                if (callback != null) {
                    callback.onProgress(message, progress);
                }
            }

            @Override
            void sent() {
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            void failed(ErrorCode error) {
                if (callback != null) {
                    callback.onError(message, error);
                }
            }

            @Override
            void canceled() {
                if (callback != null) {
                    callback.onCanceled(message);
                }
            }
        });
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message, uploader);
                }
            }
        });
    }

    /**
     * Fills in what an outgoing message carries before the relay stores it.
     */
    private static void prepareOutgoing(Message message) {
        message.setMessageId(sLocalIds.decrementAndGet());
        message.setSenderUserId(sUserId == null ? "" : sUserId);
        message.setObjectName(ImRelay.objectName(message.getContent()));
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(System.currentTimeMillis());
    }

    /**
     * Sends a prepared message through im/send. On the main thread, before done runs, the same
     * object takes the stored id and time and SENT, or FAILED.
     */
    private static void relay(final Message message, final Done<Message> done) {
        final String content = new String(message.getContent().encode(), ImRelay.UTF_8);
        final String extra = message.getContent().getExtra();
        submit(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                Object data = ImRelay.post("im/send", "token", token(),
                        "type", message.getConversationType().name(),
                        "targetId", message.getTargetId(),
                        "objectName", message.getObjectName(),
                        "content", content,
                        "extra", extra == null ? "" : extra);
                return data instanceof JSONObject ? (JSONObject) data : null;
            }
        }, new Done<JSONObject>() {
            @Override
            public void done(JSONObject stored, ErrorCode error) {
                if (error == null) {
                    if (stored != null) {
                        message.setMessageId((int) stored.optLong("messageId"));
                        message.setSentTime(stored.optLong("sentTime", message.getSentTime()));
                        String sender = ImRelay.str(stored, "senderUserId");
                        if (sender != null && message.getSenderUserId().length() == 0) {
                            message.setSenderUserId(sender);
                        }
                    }
                    message.setSentStatus(Message.SentStatus.SENT);
                } else {
                    message.setSentStatus(Message.SentStatus.FAILED);
                }
                done.done(message, error);
            }
        });
    }

    /**
     * One media send driven by the caller's uploader: progress, then the URL (relay) or failure.
     * The subclass methods run on the main thread.
     */
    abstract static class Upload {
        private final Message message;
        private boolean finished;

        Upload(Message message) {
            this.message = message;
        }

        abstract void progress(int progress);

        abstract void sent();

        abstract void failed(ErrorCode error);

        abstract void canceled();

        void update(final int progress) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    progress(progress);
                }
            });
        }

        void success(Uri remoteUrl) {
            if (!finish()) {
                return;
            }
            MessageContent content = message.getContent();
            if (content instanceof MediaMessageContent) {
                ((MediaMessageContent) content).setMediaUrl(remoteUrl);
            }
            relay(message, new Done<Message>() {
                @Override
                public void done(Message result, ErrorCode error) {
                    if (error == null) {
                        sent();
                    } else {
                        failed(error);
                    }
                }
            });
        }

        void error() {
            end(false);
        }

        void cancel() {
            end(true);
        }

        private void end(final boolean cancel) {
            if (!finish()) {
                return;
            }
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    if (cancel) {
                        canceled();
                    } else {
                        failed(ErrorCode.RC_FILE_UPLOAD_FAILED);
                    }
                }
            });
        }

        private synchronized boolean finish() {
            if (finished) {
                return false;
            }
            finished = true;
            return true;
        }
    }

    // ---- stored messages and conversations ----

    /**
     * Messages of a conversation older than oldestMessageId (-1 or 0: from the newest), newest
     * first.
     */
    public void getHistoryMessages(final Conversation.ConversationType type, final String targetId,
                                   final int oldestMessageId, final int count,
                                   final ResultCallback<List<Message>> callback) {
        submit(new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                return history(type, targetId, oldestMessageId, count);
            }
        }, done(callback));
    }

    /**
     * Blocking form of getHistoryMessages; null when the relay can't be read. Called on the main
     * thread, the request still runs on the worker.
     */
    public List<Message> getHistoryMessages(final Conversation.ConversationType type, final String targetId,
                                            final int oldestMessageId, final int count) {
        Callable<List<Message>> call = new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                return history(type, targetId, oldestMessageId, count);
            }
        };
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return WORKER.submit(call).get();
            }
            return call.call();
        } catch (Exception e) {
            Log.w(TAG, "im/history: " + e);
            return null;
        }
    }

    private static List<Message> history(Conversation.ConversationType type, String targetId,
                                         int oldestMessageId, int count) throws IOException {
        Object data = ImRelay.get("im/history", "token", token(),
                "type", type.name(),
                "targetId", targetId,
                "before", String.valueOf(oldestMessageId > 0 ? oldestMessageId : 0),
                "count", String.valueOf(count));
        return ImRelay.messages(data);
    }

    /**
     * Text messages of a conversation whose text contains keyword, newest first, at most count,
     * sent before beginTime (0: any time).
     */
    public void searchMessages(final Conversation.ConversationType type, final String targetId,
                               final String keyword, final int count, final long beginTime,
                               final ResultCallback<List<Message>> callback) {
        submit(new Callable<List<Message>>() {
            @Override
            public List<Message> call() throws Exception {
                List<Message> found = new ArrayList<>();
                int before = 0;
                while (found.size() < count) {
                    List<Message> page = history(type, targetId, before, SEARCH_PAGE);
                    for (Message message : page) {
                        MessageContent content = message.getContent();
                        boolean inTime = beginTime <= 0 || message.getSentTime() < beginTime;
                        if (inTime && content instanceof TextMessage
                                && ((TextMessage) content).getContent().contains(keyword)
                                && found.size() < count) {
                            found.add(message);
                        }
                    }
                    if (page.size() < SEARCH_PAGE) {
                        break;
                    }
                    before = page.get(page.size() - 1).getMessageId();
                }
                return found;
            }
        }, done(callback));
    }

    /**
     * A page of conversations older than timeStamp (0: from the newest), pinned first, only of
     * the given types.
     */
    public void getConversationListByPage(final ResultCallback<List<Conversation>> callback, final long timeStamp,
                                          final int count, final Conversation.ConversationType... types) {
        submit(new Callable<List<Conversation>>() {
            @Override
            public List<Conversation> call() throws Exception {
                Object data = ImRelay.get("im/conversations", "token", token(),
                        "before", String.valueOf(timeStamp),
                        "count", String.valueOf(count));
                List<Conversation> list = new ArrayList<>();
                if (data instanceof JSONArray) {
                    JSONArray array = (JSONArray) data;
                    List<Conversation.ConversationType> wanted = Arrays.asList(types);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        Conversation conversation = json == null ? null : ImRelay.conversation(json);
                        // The type filter runs after the relay has returned a page of count
                        // conversations, so fewer than count can come back even when more of the
                        // wanted types exist; RongCloud's SDK filters by type in the query itself.
                        if (conversation != null && (wanted.isEmpty() || wanted.contains(conversation.getConversationType()))) {
                            list.add(conversation);
                        }
                    }
                }
                return list;
            }
        }, done(callback));
    }

    /**
     * Marks the conversation read (im/read).
     */
    public void clearMessagesUnreadStatus(final Conversation.ConversationType type, final String targetId,
                                          long timestamp, OperationCallback callback) {
        // The timestamp is ignored: im/read marks the whole conversation read. RongCloud's SDK
        // clears only the unread state of messages up to that time.
        submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return ImRelay.post("im/read", "token", token(), "type", type.name(), "targetId", targetId);
            }
        }, done(callback));
    }

    /**
     * Hides these messages for me (im/delete); messages never stored (negative ids) need nothing.
     */
    public void deleteMessages(final int[] messageIds, ResultCallback<Boolean> callback) {
        // Only relay-stored ids (above 0) are sent to im/delete, which hides them on the relay;
        // RongCloud's SDK deletes these messages from the device's local store.
        submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                List<String[]> params = new ArrayList<>();
                params.add(new String[]{"token", token()});
                for (int id : messageIds) {
                    if (id > 0) {
                        params.add(new String[]{"messageIds", String.valueOf(id)});
                    }
                }
                if (params.size() > 1) {
                    ImRelay.post("im/delete", params);
                }
                return true;
            }
        }, done(callback));
    }

    public void removeConversation(final Conversation.ConversationType type, final String targetId,
                                   ResultCallback<Boolean> callback) {
        submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ImRelay.post("im/removeConversation", "token", token(), "type", type.name(), "targetId", targetId);
                return true;
            }
        }, done(callback));
    }

    public void setConversationToTop(final Conversation.ConversationType type, final String targetId,
                                     final boolean isTop, boolean needCreate, ResultCallback<Boolean> callback) {
        // needCreate is ignored here and the pin is always posted to im/top; in RongCloud's SDK it
        // decides whether a conversation that does not exist yet is created.
        submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ImRelay.post("im/top", "token", token(), "type", type.name(), "targetId", targetId,
                        "top", String.valueOf(isTop));
                return true;
            }
        }, done(callback));
    }

    /**
     * Pinned state of a conversation (GET im/top); used by RongCoreClient.
     */
    void getConversationTopStatus(final String targetId, final Conversation.ConversationType type,
                                  Done<Boolean> done) {
        submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Object data = ImRelay.get("im/top", "token", token(), "type", type.name(), "targetId", targetId);
                return Boolean.TRUE.equals(data) || "true".equals(String.valueOf(data));
            }
        }, done);
    }

    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, false, callback);
    }

    private void blacklist(final String userId, final boolean add, OperationCallback callback) {
        submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return ImRelay.post("im/blacklist", "token", token(), "userId", userId, "add", String.valueOf(add));
            }
        }, done(callback));
    }

    /**
     * Stores a message only I see, as if senderUserId had sent it to me (im/insert), at sentTime
     * in the conversation's time order.
     */
    public void insertIncomingMessage(final Conversation.ConversationType type, final String targetId,
                                      final String senderUserId, final Message.ReceivedStatus receivedStatus,
                                      final MessageContent content, final long sentTime,
                                      ResultCallback<Message> callback) {
        final String objectName = ImRelay.objectName(content);
        final String json = new String(content.encode(), ImRelay.UTF_8);
        final String extra = content.getExtra();
        submit(new Callable<Message>() {
            @Override
            public Message call() throws Exception {
                Object data = ImRelay.post("im/insert", "token", token(),
                        "type", type.name(),
                        "targetId", targetId,
                        "senderUserId", senderUserId,
                        "objectName", objectName,
                        "content", json,
                        "extra", extra == null ? "" : extra,
                        "sentTime", String.valueOf(sentTime));
                Message stored = data instanceof JSONObject ? ImRelay.message((JSONObject) data) : null;
                if (stored == null) {
                    stored = Message.obtain(targetId, type, content);
                    stored.setSenderUserId(senderUserId);
                    stored.setObjectName(objectName);
                    stored.setSentTime(sentTime);
                    stored.setMessageDirection(Message.MessageDirection.RECEIVE);
                    stored.setSentStatus(Message.SentStatus.RECEIVED);
                }
                // It belongs to the conversation it was inserted into, whoever is named as sender.
                stored.setTargetId(targetId);
                stored.setReceivedStatus(receivedStatus);
                return stored;
            }
        }, done(callback));
    }

    // ---- plumbing ----

    private static String token() throws IOException {
        String token = sToken;
        if (token == null) {
            throw new ImRelay.RelayException(ImRelay.CODE_NOT_CONNECTED, "not connected");
        }
        return token;
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Result of a worker call, delivered on the main thread (error null on success). */
    interface Done<T> {
        void done(T result, ErrorCode error);
    }

    /**
     * Runs call on the worker and hands its result or error to done on the main thread.
     */
    static <T> void submit(final Callable<T> call, final Done<T> done) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                ErrorCode error = null;
                try {
                    result = call.call();
                } catch (Exception e) {
                    Log.w(TAG, "IM relay call failed: " + e);
                    error = errorOf(e);
                }
                final T r = result;
                final ErrorCode err = error;
                if (done != null) {
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            done.done(r, err);
                        }
                    });
                }
            }
        });
    }

    private static ErrorCode errorOf(Exception e) {
        if (e instanceof ImRelay.RelayException) {
            int code = ((ImRelay.RelayException) e).code;
            return code == ImRelay.CODE_NOT_CONNECTED ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.valueOf(code);
        } else if (e instanceof IOException) {
            return ErrorCode.RC_NET_UNAVAILABLE;
        }
        return ErrorCode.UNKNOWN;
    }

    private static <T> Done<T> done(final ResultCallback<T> callback) {
        return new Done<T>() {
            @Override
            public void done(T result, ErrorCode error) {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(error);
                }
            }
        };
    }

    private static Done<Object> done(final OperationCallback callback) {
        return new Done<Object>() {
            @Override
            public void done(Object result, ErrorCode error) {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
        };
    }

    // ---- callback and status types ----

    public abstract static class ConnectCallback {
        /** Connected; userId is the signed-in IM user. */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        /** The message is stored locally; upload the image and report through the listener. */
        public abstract void onAttached(Message message, UploadImageStatusListener listener);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    /**
     * Handed to SendImageMessageWithUploadListenerCallback.onAttached: the caller reports its
     * upload here (any thread).
     */
    public static class UploadImageStatusListener {
        private final Upload upload;

        UploadImageStatusListener(Upload upload) {
            this.upload = upload;
        }

        public void update(int progress) {
            upload.update(progress);
        }

        /** Uploaded; the message is relayed with this remote URL. */
        public void success(Uri remoteUri) {
            upload.success(remoteUri);
        }

        public void error() {
            upload.error();
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            TOKEN_INCORRECT,
            SIGN_OUT
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_FILE_UPLOAD_FAILED(34011, "file upload failed");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        /**
         * Only six codes are defined here, so any other code from the relay, such as 404 or 500,
         * maps to UNKNOWN; RongCloud's SDK defines a much longer list of error codes.
         */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }
}
