package com.privirel.thread;

import com.privirel.thread.task.PriorityTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs PriorityTasks off the main thread. init() is called once from the application; the pool is
 * also made on first use, so a task queued before init() is not lost.
 */
public class ThreadManager {

    private static final ThreadManager instance = new ThreadManager();

    private ExecutorService normalPool;

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return instance;
    }

    public synchronized void init() {
        if (normalPool == null) {
            // At least two threads, so one long task cannot hold up all the others on a
            // single-core device.
            int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
            normalPool = Executors.newFixedThreadPool(threads, r -> {
                Thread thread = new Thread(r, "gor-normal");
                // Daemon threads do not keep the process alive for work still queued.
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * Synchronized like init, so a caller never sees normalPool before it is set.
     */
    private synchronized ExecutorService pool(ThreadType type) {
        init();
        return normalPool;
    }

    public void execute(PriorityTask task, ThreadType type) {
        pool(type).execute(task);
    }

    public Future<?> submit(PriorityTask task, ThreadType type) {
        return pool(type).submit(task);
    }
}
