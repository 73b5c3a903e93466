/*
 * Stand-in for RongCloud IMKit's RongIM (io.rong.imkit). The RongCloud SDK is not served by any
 * registry here; the app uses IMKit only to initialise the client (io.rong.imlib.RongIMClient).
 */
package io.rong.imkit;

import android.app.Application;

import io.rong.imlib.RongIMClient;

public class RongIM {

    public static void init(Application application, String appKey) {
        RongIMClient.init(application, appKey);
    }
}
