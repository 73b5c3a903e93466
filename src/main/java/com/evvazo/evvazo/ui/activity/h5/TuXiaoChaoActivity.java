/*
 * Web page screen on BaseWebView2Activity that takes its title and URL from the launch bundle
 * under the "title" and "url" keys. It returns them through setTitle() and loadingUrl() and leaves
 * the WebView setup and listener hooks empty.
 */
package com.evvazo.evvazo.ui.activity.h5;

import android.os.Bundle;
import android.webkit.WebView;

import com.zl.frame.base.BaseWebView2Activity;

public class TuXiaoChaoActivity extends BaseWebView2Activity {

    public static final String PARAM_KEY_URL = "url";
    public static final String PARAM_KEY_POST_DATA = "post_data";
    public static final String PARAM_KEY_TITLE = "title";

    private String title;
    private String url;
    private String postData;

    @Override
    public void initParams(Bundle bundle) {
        title = bundle.getString(PARAM_KEY_TITLE);
        url = bundle.getString(PARAM_KEY_URL);
    }

    @Override
    protected void initWebView(WebView webView) {
        
    }

    @Override
    protected String setTitle() {
        return title;
    }

    @Override
    protected String loadingUrl() {
        return url;
    }

    @Override
    protected void initAllMembersListener() {

    }

}
