/*
 * Stand-in for RongCloud CallKit's RongCallKit (io.rong.callkit). The RongCloud SDK is not served
 * by any registry here, and an audio/video call is a device/call service that can't be had: the
 * stand-in logs the request and shows a short "calling" toast; no call screen opens.
 */
package io.rong.callkit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class RongCallKit {

    private static final String TAG = "RongCallKit";

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Log.i(TAG, "startSingleCall " + targetId + " " + mediaType);
        Toast.makeText(context, "calling " + targetId + "…", Toast.LENGTH_SHORT).show();
    }

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO,
        CALL_MEDIA_TYPE_VIDEO
    }
}
