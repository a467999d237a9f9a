package com.pelnora.http;

/**
 * Receives the events of a task: UrlTask/MultipartTask send 1000 (answer text) or 1001 (failure,
 * with an Integer code or null); HttpTask sends 5 (done, answer text) or 6 (failed).
 */
public interface TaskListener {
    void onEvent(TaskEvent event, int eventId, Object obj);
}
