package com.pelnora.http;

/**
 * What an event came from: the task's URL and tag.
 */
public class TaskEvent {
    public final String url;
    public final String tag;

    public TaskEvent(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }
}
