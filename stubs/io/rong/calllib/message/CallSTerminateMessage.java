/*
 * Stand-in for RongCloud CallLib's CallSTerminateMessage (io.rong.calllib.message, object name
 * RC:VCSummary, the summary a call leaves in the chat). The RongCloud SDK is not served by any
 * registry here; see io.rong.imlib.RongIMClient. The app only tells this type apart, so the
 * relayed JSON is kept as it came and passed on unchanged.
 */
package io.rong.calllib.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class CallSTerminateMessage extends MessageContent {

    private final JSONObject json;

    public CallSTerminateMessage(byte[] data) {
        json = decodeJson(data);
    }

    @Override
    public byte[] encode() {
        return encodeJson(json);
    }
}
