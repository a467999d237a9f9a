/*
 * Queue that hands offered BitmapLoadTasks to offerTask. On take or poll it discards tasks that
 * are already stopped until a live element arrives or poll returns null.
 */
package com.pp.sdk.foundation.bitmap;

import com.pp.sdk.foundation.queue.BaseQueue;

import java.util.concurrent.TimeUnit;

public class TaskQueue<E> extends BaseQueue<E> {

	@Override
	public boolean offer(E e){
		boolean offered;
		if((e instanceof BitmapLoadTask)){
			if(((BitmapLoadTask) e).hasFlag()){
			}
			offered = offerTask(e);
		} else {
			offered = super.offer(e);
		}
		return offered;

	}

	@SuppressWarnings("unchecked")
	@Override
	public E poll(long timeout, TimeUnit unit) throws InterruptedException{
		E element = super.poll(timeout, unit);
		// Each skipped task restarts the full timeout, so the total wait can exceed it.
		while(element instanceof BitmapLoadTask && ((BitmapLoadTask) element).isStopped()){
			element = super.poll(timeout, unit);
		}
		return element;
	}
	
	@Override
	public E take() throws InterruptedException {
		E e = super.take();
		int counter = 0;
		while(e instanceof BitmapLoadTask && ((BitmapLoadTask) e).isStopped())
		{
			e = super.take();
			++counter;
		}
		return e;
	}
	
}
