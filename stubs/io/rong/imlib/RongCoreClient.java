/*
 * Stand-in for RongCloud IMLib's RongCoreClient (io.rong.imlib). The RongCloud SDK is not served by
 * any registry here; this shares RongIMClient's connection and relay (GET im/top).
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

public class RongCoreClient {

    private static final RongCoreClient sInstance = new RongCoreClient();

    private RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return sInstance;
    }

    /**
     * Whether the conversation is pinned.
     */
    public void getConversationTopStatus(String targetId, Conversation.ConversationType type,
                                         final IRongCoreCallback.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().getConversationTopStatus(targetId, type, new RongIMClient.Done<Boolean>() {
            @Override
            public void done(Boolean top, RongIMClient.ErrorCode error) {
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(top);
                } else {
                    callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(error.getValue()));
                }
            }
        });
    }
}
