/*
 * Stand-in for RongCloud IMLib's MessageContent (io.rong.imlib.model). The RongCloud SDK is not
 * served by any registry here; this IM replacement relays messages through the app's backend
 * replacement (see io.rong.imlib.RongIMClient). A content type encodes itself as JSON (UTF-8
 * bytes) and decodes from its (byte[]) constructor.
 */
package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public abstract class MessageContent {

    protected static final Charset UTF_8 = Charset.forName("UTF-8");

    private String extra;

    protected MessageContent() {
    }

    /**
     * The content as JSON bytes, as relayed to the other side.
     */
    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Parses encoded content and takes the common "extra" from it; bad data gives an empty object.
     */
    protected JSONObject decodeJson(byte[] data) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, UTF_8));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        if (json.has("extra") && !json.isNull("extra")) {
            extra = json.optString("extra");
        }
        return json;
    }

    /**
     * Adds the common "extra" and returns the JSON as bytes.
     */
    protected byte[] encodeJson(JSONObject json) {
        try {
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(UTF_8);
    }
}
