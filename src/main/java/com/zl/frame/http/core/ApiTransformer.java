package com.zl.frame.http.core;

import com.zl.frame.http.ZHttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换与重试: the call runs on the IO scheduler, a network (IO) error is retried
 * ZHttp.CONFIG().retryCount times after retryDelayMillis each, and the result arrives on the main
 * thread, where the callbacks touch views.
 */
public class ApiTransformer {

    public static <T> ObservableTransformer<T, T> norTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryOnIoError(ZHttp.CONFIG().getRetryCount(),
                                ZHttp.CONFIG().getRetryDelayMillis()))
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Called once per subscription, so each call counts its own retries.
     */
    private static final class RetryOnIoError implements Function<Observable<Throwable>, ObservableSource<?>> {
        private final int maxRetries;
        private final long delayMillis;

        RetryOnIoError(int maxRetries, long delayMillis) {
            this.maxRetries = maxRetries;
            this.delayMillis = delayMillis;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> errors) {
            final int[] retries = {0};
            return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Throwable throwable) {
                    if (throwable instanceof IOException && retries[0] < maxRetries) {
                        retries[0]++;
                        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io());
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }
}
