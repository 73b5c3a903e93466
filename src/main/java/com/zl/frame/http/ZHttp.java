/*
 * Keeps one static Config and a Retrofit built lazily from it and cached. Every Config setter that
 * changes what build() reads calls reset(), which clears the cache, so the next RETROFIT() call
 * builds a new client. retryCount and retryDelayMillis are read through getters on each call and
 * skip the reset. init stores the Application for the disk cache and clears the interceptor list,
 * so calling it again does not add interceptors twice.
 */
package com.zl.frame.http;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 网络请求入口. ZApplication configures it once through {@link #CONFIG()}; every service is then
 * created from {@link #RETROFIT()}, a single Retrofit built from that configuration (rebuilt only
 * when the configuration changes).
 */
public final class ZHttp {

    /**
     * Size of the OkHttp disk cache in the app's cache dir.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Used only for the cache directory; before init, setHttpCache(true) adds no cache.
     */
    private static Application application;
    private static final Config CONFIG = new Config();
    /**
     * Null means the configuration changed since the last build.
     */
    private static Retrofit retrofit;

    private ZHttp() {
    }

    /**
     * Starts a fresh configuration for this application (interceptors added before are dropped).
     */
    public static void init(Application app) {
        application = app;
        // Only interceptors are cleared; the other Config values survive a second init.
        CONFIG.interceptors.clear();
        reset();
    }

    public static Config CONFIG() {
        return CONFIG;
    }

    /**
     * RETROFIT and reset share the class lock, so a reset waits for a build in progress, and
     * concurrent callers get one instance.
     */
    public static synchronized Retrofit RETROFIT() {
        if (retrofit == null) {
            retrofit = build();
        }
        return retrofit;
    }

    private static synchronized void reset() {
        retrofit = null;
    }

    /**
     * baseUrl must be set before the first RETROFIT() call, because Retrofit rejects a null base
     * URL.
     */
    private static Retrofit build() {
        Config c = CONFIG;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(c.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(c.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(c.writeTimeout, TimeUnit.SECONDS);
        // Interceptors are added in list order, which is the order they run on each request.
        for (Interceptor interceptor : c.interceptors) {
            client.addInterceptor(interceptor);
        }
        if (c.cookie) {
            // Each build makes a new jar, so stored cookies are lost whenever a setter forces a
            // rebuild.
            client.cookieJar(new MemoryCookieJar());
        }
        if (c.httpCache && application != null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes under the zhttp_cache folder in the app's cache
            // dir.
            client.cache(new Cache(new File(application.getCacheDir(), "zhttp_cache"), HTTP_CACHE_SIZE));
        }
        // Set only when given; otherwise OkHttp keeps its default verifier.
        if (c.hostnameVerifier != null) {
            client.hostnameVerifier(c.hostnameVerifier);
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(c.baseUrl)
                .client(client.build());
        if (c.callAdapterFactory != null) {
            builder.addCallAdapterFactory(c.callAdapterFactory);
        }
        if (c.converterFactory != null) {
            builder.addConverterFactory(c.converterFactory);
        }
        return builder.build();
    }

    /**
     * 网络配置. Timeouts are in seconds. Every setter returns this, and the next RETROFIT() call
     * builds a new Retrofit from the changed values.
     */
    public static final class Config {
        /**
         * No default; it must be set before the first build.
         */
        private String baseUrl;
        /**
         * Defaults in seconds: read 30, write 30, connect 15.
         */
        private long readTimeout = 30;
        private long writeTimeout = 30;
        private long connectTimeout = 15;
        /**
         * Defaults to 0, so there is no retry until it is set.
         */
        private int retryCount;
        private long retryDelayMillis;
        private boolean cookie;
        private boolean httpCache;
        /**
         * Final and shared; init clears it, and nothing removes a single entry.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        private CallAdapter.Factory callAdapterFactory;
        private Converter.Factory converterFactory;
        private HostnameVerifier hostnameVerifier;

        /**
         * The only instance is ZHttp's CONFIG.
         */
        private Config() {
        }

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            reset();
            return this;
        }

        public Config readTimeout(long seconds) {
            this.readTimeout = seconds;
            reset();
            return this;
        }

        public Config writeTimeout(long seconds) {
            this.writeTimeout = seconds;
            reset();
            return this;
        }

        public Config connectTimeout(long seconds) {
            this.connectTimeout = seconds;
            reset();
            return this;
        }

        /**
         * Retries after a network (IO) error, applied by ApiTransformer.
         */
        public Config retryCount(int retryCount) {
            // No reset, because the retry values are read by getters and never built into the
            // client.
            this.retryCount = retryCount;
            return this;
        }

        public Config retryDelayMillis(long retryDelayMillis) {
            this.retryDelayMillis = retryDelayMillis;
            return this;
        }

        public Config setCookie(boolean cookie) {
            this.cookie = cookie;
            reset();
            return this;
        }

        public Config setHttpCache(boolean httpCache) {
            this.httpCache = httpCache;
            reset();
            return this;
        }

        /**
         * Adds an application interceptor; they run in the order added.
         */
        public Config interceptor(Interceptor interceptor) {
            // Duplicates are not checked; the same interceptor added twice runs twice.
            interceptors.add(interceptor);
            reset();
            return this;
        }

        public Config callAdapterFactory(CallAdapter.Factory factory) {
            this.callAdapterFactory = factory;
            reset();
            return this;
        }

        public Config converterFactory(Converter.Factory factory) {
            this.converterFactory = factory;
            reset();
            return this;
        }

        public Config hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            reset();
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public long getRetryDelayMillis() {
            return retryDelayMillis;
        }
    }

    /**
     * Keeps the cookies the server sets for the life of the process, per host.
     */
    private static final class MemoryCookieJar implements CookieJar {
        /**
         * Keyed by the request's exact host, so cookies are returned only to the host that set
         * them.
         */
        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                store.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                // A new cookie replaces the one with the same name, domain and path.
                Iterator<Cookie> it = kept.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    // A cookie counts as the same only when name, domain and path all match; a
                    // different path is kept beside it.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // Added after the old copy is removed, so each name/domain/path has one entry.
                kept.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                return result;
            }
            // Expired cookies are removed on load rather than on save.
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = kept.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
