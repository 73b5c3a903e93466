/*
 * Web page screen that reads a page title and a URL from its launch bundle and hands them to
 * BaseWebViewActivity through setTitle() and loadingUrl(). It adds no WebView setup or listeners
 * of its own.
 */
package com.evvazo.evvazo.ui.activity.h5;

import android.os.Bundle;
import android.webkit.WebView;

import com.zl.frame.base.BaseWebViewActivity;

public class H5Activity extends BaseWebViewActivity {

    public static final String PARAM_KEY_URL = "url";
    public static final String PARAM_KEY_TITLE = "title";

    private String title;
    private String url;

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
