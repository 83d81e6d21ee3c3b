package com.privirel.thread;

/**
 * Priority a task is queued with. Every caller queues its work as NORMAL.
 */
public enum ThreadPriority {
    /**
     * Tasks run in the order queued; this value orders nothing.
     */
    NORMAL
}
