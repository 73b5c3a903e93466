package com.zl.frame.http.api.sub;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.zl.frame.R;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.view.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 接口订阅者: splits the answer by its code (200 → onSuccess, other → onFail) and turns every error
 * (no server, HTTP error, unreadable answer) into onFail with a new bean of the callback's type
 * that carries a message. With showLoading and an Activity context a LoadingDialog is shown until
 * the call ends.
 */
public class Api2CallbackSubscriber<T> implements Observer<T> {

    private final Context context;
    private final boolean showLoading;
    private final A2Callback<T> callback;
    private LoadingDialog loadingDialog;

    public Api2CallbackSubscriber(Context context, boolean showLoading, A2Callback<T> callback) {
        this.context = context;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A popup needs a live Activity window; the Application context never gets one.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.showPopupWindow();
        }
    }

    @Override
    public void onNext(T t) {
        dismissLoading();
        if (callback == null) {
            return;
        }
        if (!(t instanceof BaseBean) || ((BaseBean) t).getCode() == BaseBean.SUCCESS_CODE) {
            callback.onSuccess(t);
        } else {
            callback.onFail(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dismissLoading();
        if (callback == null) {
            return;
        }
        callback.onFail(errorBean(e));
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * An HTTP error whose body is an envelope with a message gives that envelope; any other HTTP
     * error gives "HTTP code reason"; everything else gives the frame's network error text.
     */
    @SuppressWarnings("unchecked")
    private T errorBean(Throwable e) {
        Class<?> beanClass = beanClass();
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            BaseBean fromBody = parseErrorBody(he, beanClass);
            if (fromBody != null) {
                return (T) fromBody;
            }
            return (T) newBean(beanClass, he.code(), "HTTP " + he.code() + " " + he.message());
        }
        return (T) newBean(beanClass, -1, context.getString(R.string.app_net_err));
    }

    private BaseBean parseErrorBody(HttpException he, Class<?> beanClass) {
        try {
            ResponseBody body = he.response() == null ? null : he.response().errorBody();
            if (body == null) {
                return null;
            }
            Object parsed = new Gson().fromJson(body.string(), beanClass);
            if (parsed instanceof BaseBean && StringUtils.isNotEmpty(((BaseBean) parsed).getMessage())) {
                return (BaseBean) parsed;
            }
        } catch (Exception ignored) {
            // not an envelope: fall back to the HTTP text
        }
        return null;
    }

    private static BaseBean newBean(Class<?> beanClass, int code, String message) {
        BaseBean bean;
        try {
            bean = (BaseBean) beanClass.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            bean = new BaseBean();
        }
        bean.setCode(code);
        bean.setMessage(message);
        return bean;
    }

    /**
     * The bean type is the type argument of the anonymous A2Callback subclass
     * ({@code new A2Callback<XBean>(){}}), since the subscriber itself is often created raw.
     */
    private Class<?> beanClass() {
        Class<?> c = callback.getClass();
        while (c != null && c.getSuperclass() != A2Callback.class) {
            c = c.getSuperclass();
        }
        if (c != null) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && BaseBean.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return BaseBean.class;
    }
}
