package com.common.task;

/**
 * A job for TaskRunner: run() works on a background thread, result() gets its value on the main
 * thread.
 */
public abstract class AsyncTask<T> {

    public abstract T run();

    public void result(T result) {
    }
}
