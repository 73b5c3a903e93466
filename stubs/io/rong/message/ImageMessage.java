/*
 * Stand-in for RongCloud IMLib's ImageMessage (io.rong.message, object name RC:ImgMsg). The
 * RongCloud SDK is not served by any registry here; see io.rong.imlib.RongIMClient. The local file
 * stays on the sender's side; only the uploaded URL ("imageUri") and the extra are relayed.
 */
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MediaMessageContent;

public class ImageMessage extends MediaMessageContent {

    private Uri localUri;
    private Uri thumUri;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = decodeJson(data);
        String imageUri = json.optString("imageUri", "");
        if (imageUri.length() > 0) {
            setMediaUrl(Uri.parse(imageUri));
        }
    }

    /**
     * An image to send from a local file (file:// uri).
     */
    public static ImageMessage obtain(Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.localUri = localUri;
        message.setLocalPath(localUri);
        return message;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (getMediaUrl() != null) {
                json.put("imageUri", getMediaUrl().toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return encodeJson(json);
    }
}
