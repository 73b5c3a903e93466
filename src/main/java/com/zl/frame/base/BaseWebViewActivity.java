package com.zl.frame.base;

import com.zl.frame.R;

/**
 * @Describe： BaseWebViewActivity, the web page screen on the frame layout activity_webview (same
 * ids as activity_webview2, so BaseWebView2Activity's binding and behaviour apply unchanged).
 * Subclasses give loadingUrl(), setTitle(), initWebView(WebView), initParams and
 * initAllMembersListener.
 */
public abstract class BaseWebViewActivity extends BaseWebView2Activity {

    @Override
    public int getLayout() {
        return R.layout.activity_webview;
    }
}
