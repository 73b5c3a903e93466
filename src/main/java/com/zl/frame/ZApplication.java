/*
 * Sets up shared framework services when the process starts: logging, the HTTP client, the image
 * loader and the utility helpers, in that order, before handing off to the subclass. The static
 * instance is assigned first, so every later step and any caller of getInstance sees a non-null
 * application. The network chain passes base URL, timeouts, retries, cookie and cache switches,
 * two interceptors, and Retrofit call-adapter and converter factories to ZHttp.
 */
package com.zl.frame;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zl.frame.config.AppConfig;
import com.zl.frame.convert.GsonConverterFactory;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.CommonInterceptor;
import com.zl.frame.http.interceptor.HttpLogInterceptor;
import com.zl.frame.loader.GlideLoader;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.use.ZUtils;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class ZApplication extends Application {

    /**
     * Null until onCreate runs; it is never cleared after that.
     */
    private static ZApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init step, because ZUtils.init below receives this field rather than
        // this.
        instance = this;
        initLog();
        initNet();
        LoaderManager.setLoader(new GlideLoader());
        // The loader must be set before getLoader() is called, or there would be nothing to
        // initialise.
        LoaderManager.getLoader().init(this);
        ZUtils.init(instance);
        // Runs last, so subclass code can rely on logging, networking, image loading and utilities
        // already being configured.
        init();
    }

    public abstract void init();

    public static ZApplication getInstance() {
        return instance;
    }


    private void initRoute() {
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(instance);
    }

    private void initLog() {
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    private void initNet() {
        ZHttp.init(this);
        // ZHttp.init must come before CONFIG(), which reads the state it sets up; the two
        // interceptors are registered in the order shown, with logging at full-body level.
        ZHttp.CONFIG()
                .baseUrl(AppConfig.HTTP_SERVER_URL)
                .readTimeout(AppConfig.HTTP_READ_TIMEOUT)
                .writeTimeout(AppConfig.HTTP_WRITET_IMEOUT)
                .connectTimeout(AppConfig.HTTP_CONNECT_IMEOUT)
                .retryCount(AppConfig.HTTP_RETRY_COUNT)
                .retryDelayMillis(AppConfig.HTTP_RETRY_DELAY_MILLIS)
                .setCookie(true)
                .setHttpCache(true)
                .interceptor(new CommonInterceptor())
                .interceptor(new HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY))
                .callAdapterFactory(RxJava2CallAdapterFactory.create())
                .converterFactory(GsonConverterFactory.create())
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
    }

}
