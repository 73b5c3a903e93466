/*
 * Stand-in for RongCloud IMLib's IRongCoreCallback (io.rong.imlib). The RongCloud SDK is not served
 * by any registry here; see RongIMClient. Callbacks come on the main thread.
 */
package io.rong.imlib;

public class IRongCoreCallback {

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }
}
