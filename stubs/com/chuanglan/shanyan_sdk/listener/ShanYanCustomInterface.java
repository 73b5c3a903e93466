/*
 * Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). The vendor SDK is not
 * served by any registry here, and carrier one-key login is a service that can't be had; see
 * OneKeyLoginManager.
 */
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Tap on a custom view added to the auth page.
 */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
