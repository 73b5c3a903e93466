/*
 * Stand-in for RongCloud IMLib's FileMessage (io.rong.message, object name RC:FileMsg, a file
 * message). The RongCloud SDK is not served by any registry here; see io.rong.imlib.RongIMClient.
 * The app only tells this type apart, so the relayed JSON is kept as it came and passed on
 * unchanged.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

public class FileMessage extends MessageContent {

    private final JSONObject json;

    public FileMessage(byte[] data) {
        json = decodeJson(data);
    }

    @Override
    public byte[] encode() {
        return encodeJson(json);
    }
}
