package com.zl.frame.http.api.sub;

import com.zl.frame.utils.SPUtils;
import com.zl.frame.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头: sends the stored login token (SharedPreferences key "token") as header "token" on
 * every request, when one is stored.
 */
public class CommonInterceptor implements Interceptor {

    public static final String KEY_TOKEN = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SPUtils.getInstance().getString(KEY_TOKEN);
        if (StringUtils.isNotEmpty(token)) {
            request = request.newBuilder().header(KEY_TOKEN, token).build();
        }
        return chain.proceed(request);
    }
}
