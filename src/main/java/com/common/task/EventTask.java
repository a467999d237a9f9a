package com.common.task;

/**
 * A job for TaskRunner that takes an argument: run(P) works on a background thread, finish(R)
 * gets its value on the main thread.
 */
public abstract class EventTask<P, R> {

    public abstract R run(P data);

    public void finish(R data) {
    }
}
