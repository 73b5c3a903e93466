/*
 * Stand-in for AndroidMP3Recorder's Mp3RecorderUtil (com.czt.mp3recorder). The library (JNI lame
 * encoder) is not served by any registry here, and the microphone is a device: see Mp3Recorder.
 */
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {

    private static Context sContext;
    private static boolean sDebug;

    /**
     * Keeps the application context and the debug flag (the stand-in logs when it is set).
     */
    public static void init(Context context, boolean isDebug) {
        sContext = context.getApplicationContext();
        sDebug = isDebug;
    }

    public static Context getContext() {
        return sContext;
    }

    static boolean isDebug() {
        return sDebug;
    }
}
