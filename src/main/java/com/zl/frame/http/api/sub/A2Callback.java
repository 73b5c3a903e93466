package com.zl.frame.http.api.sub;

/**
 * 接口回调. Always subclassed anonymously with the bean type, e.g.
 * {@code new A2Callback<BaseBean>() {...}}: Api2CallbackSubscriber reads that type argument to
 * build the bean it hands to onFail when no answer arrived.
 */
public abstract class A2Callback<T> {

    /**
     * The server answered with the success code.
     */
    public abstract void onSuccess(T t);

    /**
     * The server answered with another code, or no usable answer arrived (then the bean is a new
     * instance that carries only code and message). Never null.
     */
    public abstract void onFail(T t);
}
