package com.pp.sdk.foundation.http;

import com.pp.sdk.main.MainThreadHelper;

import java.util.concurrent.Executor;

/**
 * 后台任务: doInBackground在执行器的线程里运行, 结果回到主线程. 结果先交给onCancelled
 * (不论任务是否已停止都会调用, 由任务自己判断结果是否还有用), 任务没有停止时再调用onPostExecute.
 * 任务本身是Runnable, 执行器的队列可以按任务类型排序
 */
public abstract class AsyncTaskBase implements Runnable {
	private volatile boolean stopped;
	private Object[] params;

	protected abstract Object doInBackground(Object[] params);

	protected void onCancelled(Object result) {
	}

	protected void onPostExecute(Object result) {
	}

	protected void onProgressUpdate(Object[] values) {
	}

	/** 停止任务: 还没开始的不再执行, 正在执行的由doInBackground检查isStopped */
	protected void cancel() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void execute(Executor executor, Object... params) {
		this.params = params;
		executor.execute(this);
	}

	/** 在主线程回调onProgressUpdate */
	protected final void publishProgress(final Object[] values) {
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				onProgressUpdate(values);
			}
		});
	}

	@Override
	public final void run() {
		Object result = null;
		if (!stopped) {
			try {
				result = doInBackground(params);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		final Object finalResult = result;
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				onCancelled(finalResult);
				if (!stopped) {
					onPostExecute(finalResult);
				}
			}
		});
	}
}
