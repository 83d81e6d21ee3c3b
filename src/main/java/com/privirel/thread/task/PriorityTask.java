package com.privirel.thread.task;

import com.privirel.thread.ThreadPriority;

/**
 * A unit of background work with the priority it was queued with. Subclasses override run() and
 * call super.run() first.
 */
public class PriorityTask implements Runnable {

    private final ThreadPriority priority;

    public PriorityTask(ThreadPriority priority) {
        this.priority = priority;
    }

    public ThreadPriority getPriority() {
        return priority;
    }

    @Override
    public void run() {
    }
}
