/*
 * Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk). The vendor SDK is not
 * served by any registry here, and carrier one-key login is a service that can't be had; see
 * OneKeyLoginManager.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
