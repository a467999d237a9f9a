package com.pelnora.mobile110.task;

/**
 * What a task's callback gets first: the request thread that carried the answer
 * (request.RequestThread is one).
 */
public interface TaskResult {
}
