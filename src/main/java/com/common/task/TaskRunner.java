package com.common.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks on a background pool and hands each result back on the main thread.
 */
public class TaskRunner {

    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "task-runner");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> void execute(final AsyncTask<T> task) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final T result = task.run();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.result(result);
                    }
                });
            }
        });
    }

    public static <P, R> void execute(final EventTask<P, R> task) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final R result = task.run(null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.finish(result);
                    }
                });
            }
        });
    }
}
