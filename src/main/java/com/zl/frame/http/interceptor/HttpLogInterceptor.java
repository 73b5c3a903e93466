/*
 * Logs each call to the Android log in two entries: the request before chain.proceed and the
 * answer after it, with the time taken in ms. The level is read once per call from a volatile
 * field, so setLevel from another thread applies from the next request on. HEADERS adds headers,
 * and BODY adds text bodies; binary request bodies show only their length.
 */
package com.zl.frame.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络日志: writes each request and answer to the Android log (tag "ZHttp") at the chosen level.
 */
public class HttpLogInterceptor implements Interceptor {

    /**
     * Each level includes everything the level before it prints.
     */
    public enum Level {
        /**
         * 不打印
         */
        NONE,
        /**
         * 请求行与响应行
         */
        BASIC,
        /**
         * 加上请求头与响应头
         */
        HEADERS,
        /**
         * 加上文本请求体与响应体
         */
        BODY
    }

    private static final String TAG = "ZHttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Longest body that is logged.
     */
    private static final long MAX_BODY = 64 * 1024;

    /**
     * Volatile so a level set on one thread is seen by OkHttp's threads; NONE logs nothing.
     */
    private volatile Level level = Level.NONE;

    public HttpLogInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so a single call logs with one level even if setLevel runs meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Both HEADERS and BODY print headers; only BODY prints bodies.
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean body = level == Level.BODY;

        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        if (headers) {
            appendHeaders(sb, request.headers());
        }
        RequestBody requestBody = request.body();
        if (body && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                // The request body is written into a separate Buffer for the log; the request
                // itself is sent unchanged.
                requestBody.writeTo(buffer);
                sb.append('\n').append(buffer.readString(charset(requestBody.contentType())));
            } else {
                // contentLength is -1 when OkHttp does not know the length.
                sb.append("\n(binary ").append(requestBody.contentLength()).append("-byte body)");
            }
        }
        Log.d(TAG, sb.toString());

        // The time covers the rest of the chain, including the network round trip.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            // Rethrown after logging, so callers above still see the failure.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (headers) {
            appendHeaders(sb, response.headers());
        }
        ResponseBody responseBody = response.body();
        if (body && responseBody != null && isText(responseBody.contentType())) {
            // peekBody leaves the real body unread for the converter.
            ResponseBody peeked = response.peekBody(MAX_BODY);
            sb.append('\n').append(new String(peeked.bytes(), charset(responseBody.contentType())));
        }
        Log.d(TAG, sb.toString());
        // The response goes back untouched; its body is still unread.
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        // application/json; charset=utf-8 has subtype "json" and counts as text; image/png does
        // not; a missing type is binary.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        // Uses the charset named in the content type, else UTF-8.
        return type == null ? UTF8 : type.charset(UTF8);
    }
}
