/*
 * The public constructor creates three executors. IO work goes to a single-thread executor, so
 * those tasks run one at a time in submission order. Network work goes to a fixed pool of three
 * threads. A third executor runs tasks on the main thread. Only the IO executor has a getter.
 */
package com.privirel.db;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    private final  Executor ioExecutor;
    private final  Executor networkExecutor;
    private final Executor mainExecutor;
    private ExecutorProvider( Executor ioExecutor,  Executor networkExecutor,  Executor mainExecutor) {
        this.ioExecutor = ioExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getIoExecutor() {
        return ioExecutor;
    }

    public ExecutorProvider(){
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }
    /**
     * Posts each runnable to a main-looper Handler, so it runs later on the UI thread rather than
     * inside execute.
     */
    private  static class MainThreadExecutor implements Executor {
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        @Override
        public void execute(@NonNull Runnable r) {
            mainHandler.post(r);
        }
    }
}
