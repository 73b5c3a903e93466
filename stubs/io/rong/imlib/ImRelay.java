/*
 * Part of the RongCloud IM stand-in (io.rong.imlib; the RongCloud SDK is not served by any registry
 * here). The HTTP side of the IM relay contract with the backend replacement: paths relative to
 * com.zl.frame.config.AppConfig.HTTP_SERVER_URL, form/query parameters, envelope
 * {"code":200,"message":..,"data":..}, and the JSON forms of messages and conversations.
 * Calls block; RongIMClient runs them off the main thread.
 */
package io.rong.imlib;

import com.zl.frame.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class ImRelay {

    static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Code of a RelayException raised before any request: no IM connection (no token) yet. */
    static final int CODE_NOT_CONNECTED = -10;

    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private ImRelay() {
    }

    /**
     * The relay answered with a code other than 200 (or not with an envelope at all).
     */
    static class RelayException extends IOException {
        final int code;

        RelayException(int code, String message) {
            super(code + ": " + message);
            this.code = code;
        }
    }

    /**
     * Form POST; params are name/value pairs, a name may repeat. Returns the envelope's data.
     */
    static Object post(String path, List<String[]> params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] param : params) {
            body.add(param[0], param[1] == null ? "" : param[1]);
        }
        Request request = new Request.Builder().url(AppConfig.HTTP_SERVER_URL + path).post(body.build()).build();
        return execute(request);
    }

    static Object post(String path, String... nameValues) throws IOException {
        return post(path, pairs(nameValues));
    }

    /**
     * GET with query parameters (name/value pairs). Returns the envelope's data.
     */
    static Object get(String path, String... nameValues) throws IOException {
        HttpUrl base = HttpUrl.parse(AppConfig.HTTP_SERVER_URL + path);
        if (base == null) {
            throw new IOException("bad server url " + AppConfig.HTTP_SERVER_URL);
        }
        HttpUrl.Builder url = base.newBuilder();
        for (String[] param : pairs(nameValues)) {
            url.addQueryParameter(param[0], param[1] == null ? "" : param[1]);
        }
        return execute(new Request.Builder().url(url.build()).get().build());
    }

    private static List<String[]> pairs(String... nameValues) {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            list.add(new String[]{nameValues[i], nameValues[i + 1]});
        }
        return list;
    }

    private static Object execute(Request request) throws IOException {
        Response response = HTTP.newCall(request).execute();
        try {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            JSONObject envelope;
            try {
                envelope = new JSONObject(text);
            } catch (JSONException e) {
                throw new RelayException(response.code(), "not an envelope: " + text);
            }
            int code = envelope.optInt("code", response.code());
            if (code != 200) {
                throw new RelayException(code, envelope.optString("message", ""));
            }
            Object data = envelope.opt("data");
            return data == JSONObject.NULL ? null : data;
        } finally {
            response.close();
        }
    }

    // ---- JSON forms ----

    static String objectName(MessageContent content) {
        if (content instanceof TextMessage) {
            return "RC:TxtMsg";
        } else if (content instanceof ImageMessage) {
            return "RC:ImgMsg";
        } else if (content instanceof SightMessage) {
            return "RC:SightMsg";
        } else if (content instanceof VoiceMessage) {
            return "RC:VcMsg";
        } else if (content instanceof FileMessage) {
            return "RC:FileMsg";
        } else if (content instanceof CallSTerminateMessage) {
            return "RC:VCSummary";
        }
        throw new IllegalArgumentException("unknown message content " + content);
    }

    /**
     * Decodes a relayed content; null for a type this client doesn't know.
     */
    static MessageContent content(String objectName, String json) {
        // Any object name other than the six below gives null, so the message is left out;
        // RongCloud's SDK instead delivers a message type it has no class for as UnknownMessage
        // content.
        byte[] data = (json == null ? "{}" : json).getBytes(UTF_8);
        if ("RC:TxtMsg".equals(objectName)) {
            return new TextMessage(data);
        } else if ("RC:ImgMsg".equals(objectName)) {
            return new ImageMessage(data);
        } else if ("RC:SightMsg".equals(objectName)) {
            return new SightMessage(data);
        } else if ("RC:VcMsg".equals(objectName)) {
            return new VoiceMessage(data);
        } else if ("RC:FileMsg".equals(objectName)) {
            return new FileMessage(data);
        } else if ("RC:VCSummary".equals(objectName)) {
            return new CallSTerminateMessage(data);
        }
        return null;
    }

    static String str(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    static Conversation.ConversationType type(String name) {
        if ("PRIVATE".equals(name)) {
            return Conversation.ConversationType.PRIVATE;
        } else if ("GROUP".equals(name)) {
            return Conversation.ConversationType.GROUP;
        }
        return null;
    }

    /**
     * A relayed message; null when its type or content is unknown here.
     */
    static Message message(JSONObject json) {
        Conversation.ConversationType type = type(str(json, "type"));
        String objectName = str(json, "objectName");
        MessageContent content = content(objectName, str(json, "content"));
        if (type == null || content == null) {
            return null;
        }
        String extra = str(json, "extra");
        if (content.getExtra() == null && extra != null && extra.length() > 0) {
            content.setExtra(extra);
        }
        Message message = Message.obtain(str(json, "targetId"), type, content);
        message.setMessageId((int) json.optLong("messageId"));
        String sender = str(json, "senderUserId");
        message.setSenderUserId(sender == null ? "" : sender);
        message.setObjectName(objectName);
        message.setSentTime(json.optLong("sentTime"));
        if ("SEND".equals(str(json, "direction"))) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENT);
        } else {
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedStatus(new Message.ReceivedStatus(0));
        }
        return message;
    }

    /**
     * The messages of a data array, in its order, leaving out unknown ones.
     */
    static List<Message> messages(Object data) {
        List<Message> list = new ArrayList<>();
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Message message = json == null ? null : message(json);
                if (message != null) {
                    list.add(message);
                }
            }
        }
        return list;
    }

    static Conversation conversation(JSONObject json) {
        Conversation.ConversationType type = type(str(json, "type"));
        if (type == null) {
            return null;
        }
        Conversation conversation = new Conversation();
        conversation.setConversationType(type);
        conversation.setTargetId(str(json, "targetId"));
        JSONObject latest = json.optJSONObject("latest");
        Message latestMessage = latest == null ? null : message(latest);
        if (latestMessage != null) {
            conversation.setLatestMessage(latestMessage.getContent());
        }
        conversation.setUnreadMessageCount(json.optInt("unread"));
        conversation.setTop(json.optBoolean("top"));
        long sentTime = json.optLong("sentTime");
        if (sentTime == 0 && latestMessage != null) {
            sentTime = latestMessage.getSentTime();
        }
        conversation.setSentTime(sentTime);
        return conversation;
    }
}
