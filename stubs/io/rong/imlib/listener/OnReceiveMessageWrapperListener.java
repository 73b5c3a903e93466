/*
 * Stand-in for RongCloud IMLib's OnReceiveMessageWrapperListener (io.rong.imlib.listener). The
 * RongCloud SDK is not served by any registry here; RongIMClient's receive loop calls this on the
 * main thread for every message relayed to the signed-in user.
 */
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {

    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
