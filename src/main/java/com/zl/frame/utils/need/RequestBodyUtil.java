package com.zl.frame.utils.need;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON 请求体: turns a model object into an application/json body for @Body service methods.
 */
public class RequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public static RequestBody create(Object model) {
        return RequestBody.create(JSON, GSON.toJson(model));
    }
}
