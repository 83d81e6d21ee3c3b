package com.privirel.thread;

/**
 * Which pool a task runs on. NORMAL_THREAD is the shared background pool.
 */
public enum ThreadType {
    /**
     * The only type; ThreadManager sends every task to one pool.
     */
    NORMAL_THREAD
}
