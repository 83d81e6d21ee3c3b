/*
 * Scheduling helpers for RxJava streams. Each overload makes upstream subscription work run on the
 * IO scheduler, and the ObserveMain versions also deliver results on the Android main thread.
 * Their signatures match ObservableTransformer and SingleTransformer, so they can be passed to
 * compose as method references.
 */
package com.privirel.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程调度辅助方法
 */
public class RxSchedulers {

    /**
     * 指定运行在IO线程
     */
    public static <T> ObservableSource<T> subscribeOnIo(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io());
    }
    /**
     * 指定运行在IO线程，返回给主线程
     */
    public static <T> ObservableSource<T> subscribeOnIoObserveMain(Observable<T> upstream) {
        // observeOn affects only operators after it, so the main-thread switch must stay last.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleSource<T> subscribeOnIo(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io());
    }

    public static <T> SingleSource<T> subscribeOnIoObserveMain(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
