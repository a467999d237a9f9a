package com.pp.sdk.foundation.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SDK的后台线程池
 */
public class ThreadPool implements Executor {
	private static ThreadPool instance;
	private final ExecutorService executor;

	private ThreadPool() {
		final AtomicInteger count = new AtomicInteger();
		executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "pp-pool-" + count.incrementAndGet());
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public static ThreadPool getInstance() {
		if (instance == null) {
			synchronized (ThreadPool.class) {
				if (instance == null) {
					instance = new ThreadPool();
				}
			}
		}
		return instance;
	}

	@Override
	public void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
