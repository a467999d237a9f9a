package com.pelnora.mobile110.task;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

/**
 * A task's answer: status 0 on success, else 1 with the server's (or the network's) error code.
 * The screens implement onTaskResult or onTaskFinished, whichever they name.
 */
public interface TaskCallback extends DataStatusListener {

    default void onTaskResult(TaskResult result, int status, int errorCode) {
        onTaskFinished(result, status, errorCode);
    }

    default void onTaskFinished(TaskResult result, int status, int errorCode) {
    }

    @Override
    default void DataStatusChanged(RequestThread thread, int status, int errorCode) {
        onTaskResult(thread, status, errorCode);
    }
}
