package com.pelnora.http;

import android.content.Context;

import com.pelnora.cache.CacheManager;
import com.pelnora.net.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A GET on its own thread. Listeners get 5 with the answer text, or 6 when it failed. With the
 * cache on, an answer is kept and given back (5) when a later request fails.
 */
public class HttpTask extends Thread {

    public static final int EVENT_DONE = 5;
    public static final int EVENT_FAILED = 6;

    private final Context context;
    private final String url;
    private final boolean cacheEnabled;
    private final List<TaskListener> listeners = new ArrayList<>();
    private String tag;

    public HttpTask(Context context, String url, boolean cacheEnabled) {
        this.context = context;
        this.url = url;
        this.cacheEnabled = cacheEnabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    @Override
    public void run() {
        TaskEvent event = new TaskEvent(url, tag);
        String text;
        try {
            text = HttpClient.execute(HttpClient.newGet(url));
            if (cacheEnabled) {
                CacheManager.put(url, null, text, false);
            }
        } catch (IOException | IllegalArgumentException e) {
            text = cacheEnabled ? CacheManager.get(url, null) : null;
            if (text == null) {
                deliver(event, EVENT_FAILED, null);
                return;
            }
        }
        deliver(event, EVENT_DONE, text);
    }

    private void deliver(TaskEvent event, int id, Object obj) {
        for (TaskListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event, id, obj);
        }
    }
}
