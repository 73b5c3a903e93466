package com.zl.frame.http.api.sub;

import java.io.Serializable;

/**
 * 接口返回的公共部分: {"code":200,"message":"ok","data":...}. Subclasses add their own data.
 * Code {@link #SUCCESS_CODE} is success; any other code is a failure whose message the app shows.
 */
public class BaseBean implements Serializable {

    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
