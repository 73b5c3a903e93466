/*
 * Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager (com.chuanglan.shanyan_sdk). The
 * vendor SDK is not served by any registry here, and carrier one-key login is a sign-in service
 * that can't be had: init reports that the carrier service is unavailable, getPhoneInfo that no
 * number can be fetched (not 1022), and openLoginAuth that the carrier auth page can't be opened
 * (not 1000), so the caller falls back to phone-number login. Callbacks come on the main thread.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Failure code of every stand-in call (the SDK's success codes are 1022 and 1000). */
    private static final int CODE_UNAVAILABLE = 1023;
    private static final String RESULT_UNAVAILABLE =
            "{\"innerCode\":-1,\"innerDesc\":\"carrier one-key login is not available\"}";

    private static OneKeyLoginManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig mPortraitConfig;
    private ShanYanUIConfig mLandscapeConfig;

    public static synchronized OneKeyLoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new OneKeyLoginManager();
        }
        return sInstance;
    }

    public void init(Context context, String appId, final InitListener listener) {
        report(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getInitStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        report(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getPhoneInfoStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
                }
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        mPortraitConfig = portraitConfig;
        mLandscapeConfig = landscapeConfig;
    }

    /**
     * The auth page can't be opened: only the open result is reported, the login listener is
     * never called.
     */
    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        report(new Runnable() {
            @Override
            public void run() {
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, RESULT_UNAVAILABLE);
                }
            }
        });
    }

    /**
     * No auth page is ever shown, so there is nothing to close.
     */
    public void finishAuthActivity() {
    }

    private void report(Runnable callback) {
        mHandler.post(callback);
    }
}
