package com.pp.sdk.foundation.queue;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 执行器的任务队列. 普通元素排在队尾, offerTask放到队首, 最新的任务最先执行
 */
public class BaseQueue<E> extends LinkedBlockingDeque<E> {
	private static final long serialVersionUID = 1L;

	protected boolean offerTask(E e) {
		return offerFirst(e);
	}
}
