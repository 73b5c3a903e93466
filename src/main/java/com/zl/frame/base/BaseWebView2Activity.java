/*
 * Web page screen built on BaseActivity. Subclasses supply the URL, the header title and extra
 * WebView setup. initAllMembersView configures settings and clients and then loads the page. Both
 * the header button and the back key go through back(), which leaves fullscreen video first, then
 * steps back through history, and finishes only when no history is left. MyWebChromeClient shares
 * the custom-view state, the progress bar and the pending file-chooser callbacks with this
 * activity. onActivityResult returns picked images to whichever callback is waiting and clears it.
 */
package com.zl.frame.base;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zl.frame.R;
import com.zl.frame.R2;
import com.zl.frame.utils.NetworkUtils;
import com.zl.frame.utils.StringUtils;

/**
 * @Describe： BaseWebView2Activity
 */

public abstract class BaseWebView2Activity extends BaseActivity {
    /**
     * Read once during view setup; a null or empty value means no page is loaded.
     */
    protected abstract String loadingUrl();

    protected abstract String setTitle();

    @BindView(R2.id.wv_webview)
    WebView wvWebview;
    @BindView(R2.id.tv_common_header_title)
    TextView tvCommonHeaderTitle;
    @BindView(R2.id.rl_webview)
    RelativeLayout mRlWebview;
    @BindView(R2.id.pb_webview)
    ProgressBar pbWebview;
    /**
     * Set only when loadingPage receives a non-empty URL, even if the device is offline.
     */
    private String url;
    private MyWebChromeClient mMyWebChromeClient;

    @Override
    public int getLayout() {
        return R.layout.activity_webview2;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Runs after BaseActivity has applied its default style, so this white style replaces it.
        setStateBarColorWhite();

        WebSettings webSettings = wvWebview.getSettings();
        webSettings.setJavaScriptEnabled(true); //让WebView支持JavaScript脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //设置支持通过JS打开新窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true); // 是否允许数据库存储api
        webSettings.setAllowFileAccess(true);//是否可以访问文件
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // A background colour of 0 is fully transparent, so the layout behind the WebView shows
        // through until the page paints.
        wvWebview.setBackgroundColor(0);

        wvWebview.setWebViewClient(new WebViewClient() {

            // URL of the most recent page start, compared against navigation requests below.
            private String startUrl;

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                startUrl = pageUrl;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                // A request for the same URL the current page started with is reloaded in this
                // WebView and reported as handled; any other URL gets the default handling.
                // Example: a page starts at U, a link to U is loaded here again, and a link to V
                // falls through.
                if (startUrl != null && startUrl.equals(pageUrl)) {
                    view.loadUrl(pageUrl);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, pageUrl);
            }
        });

        String title = setTitle();
        tvCommonHeaderTitle.setText(title);
        mMyWebChromeClient = new MyWebChromeClient();
        wvWebview.setWebChromeClient(mMyWebChromeClient);
        // Called after both clients are installed and before loading, so a subclass can add
        // settings or replace a client, and the change applies to the first load.
        initWebView(wvWebview);

        loadingPage(loadingUrl());
    }

    protected abstract void initWebView(WebView wvWebview);

    protected void loadingPage(String loadUrl) {
        if (StringUtils.isNotEmpty(loadUrl)) {
            this.url = loadUrl;
            // When offline, the URL is stored but nothing is loaded or retried here.
            if (NetworkUtils.isConnected()) {
                wvWebview.loadUrl(url);
            }
        }
    }

    @OnClick({R2.id.ib_common_header_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ib_common_header_left) {
            back();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed, even when back() ends by finishing the activity.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        // A GONE WebView means a fullscreen custom view is showing, so back first closes that view
        // instead of navigating.
        if (wvWebview.getVisibility() == View.GONE) {
            mMyWebChromeClient.onHideCustomView();
        } else if (wvWebview.canGoBack()) {
            wvWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (wvWebview != null) {
            // Teardown order: blank the content, clear history, detach the WebView from its
            // parent, destroy it, then drop the reference, all before super.onDestroy.
            wvWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvWebview.clearHistory();

            if (wvWebview.getParent() != null) {
                ((ViewGroup) wvWebview.getParent()).removeView(wvWebview);
            }
            wvWebview.destroy();
            wvWebview = null;
        }
        super.onDestroy();
    }

    public WebView getWebview() {
        return wvWebview;
    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {  //播放网络视频时全屏会被调用的方法
            super.onShowCustomView(view, callback);
            // Only one custom view is kept; a second request is dismissed immediately through its
            // own callback.
            if (mCustomView != null) {

                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;

            mRlWebview.addView(mCustomView);

            mCustomViewCallback = callback;

            // Hiding the WebView is the state that back() and onHideCustomView check.
            wvWebview.setVisibility(View.GONE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {  //视频播放退出全屏会被调用的
            // The WebView is made visible again even when there is no custom view to remove.
            wvWebview.setVisibility(View.VISIBLE);

            if (mCustomView == null) {
                return;
            }

            mCustomView.setVisibility(View.GONE);

            mRlWebview.removeView(mCustomView);

            mCustomViewCallback.onCustomViewHidden();

            mCustomView = null;

            // Portrait is restored on exit; the orientation saved before landscape is not
            // consulted.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            super.onHideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (pbWebview == null) {
                return;
            }
            // At 100 the bar is hidden and a hidden WebView is shown again; any value below 100
            // shows the bar and sets its progress.
            if (newProgress == 100) {
                if (wvWebview.getVisibility() == View.GONE) {
                    wvWebview.setVisibility(View.VISIBLE);
                }
                pbWebview.setVisibility(View.GONE);
            } else {
                if (pbWebview.getVisibility() == View.GONE) {
                    pbWebview.setVisibility(View.VISIBLE);
                }
                pbWebview.setProgress(newProgress);
            }
        }

        /**
         * Non-null only while a fullscreen view is attached to mRlWebview; paired with the
         * callback below.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;


        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this code takes responsibility for calling filePathCallback
            // later, which onActivityResultAboveL does with the result or null.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that links the picker result in onActivityResult to these callbacks.
     */
    private int FILE_CHOOSER_RESULT_CODE = 1111;

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Results are ignored when no chooser callback is waiting.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Null when the pick is cancelled or returns no data; this value is used only by the
            // single-Uri path.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            // The array callback is checked first, so if both are pending, only it receives a
            // value here.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // -1 is Activity.RESULT_OK. When both clip data and a data string are present, the data
        // string wins: a clip with 2 items plus a data string yields a one-element array. A
        // cancelled pick passes null.
        if (resultCode == -1 && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after delivery so each callback receives exactly one value.
        uploadMessageAboveL = null;
    }
}
