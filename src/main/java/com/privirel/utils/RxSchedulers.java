package com.privirel.utils;

import io.reactivex.g0.a;

/**
 * Rx线程调度辅助方法
 */
public class RxSchedulers {

    /**
     * 指定运行在IO线程
     */
    public static <T> io.reactivex.z<T> subscribeOnIo(io.reactivex.v<T> upstream) {
        // Only the upstream subscription moves to the IO scheduler. Downstream callbacks stay on
        // that same thread.
        return upstream.u(a.c());
    }
    /**
     * 指定运行在IO线程，返回给主线程
     */
    public static <T> io.reactivex.z<T> subscribeOnIoObserveMain(io.reactivex.v<T> upstream) {
        // Work runs on IO, and results are delivered on the Android main thread.
        return upstream.u(a.c()).p(io.reactivex.b0.b.a.a());
    }
}
