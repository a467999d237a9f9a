package com.pelnora.http;

import android.content.Context;

import com.pelnora.net.HttpClient;

import java.io.IOException;

/**
 * A GET run on the calling thread: execute() sends it and reports to the listener before it
 * returns (1000 with the answer text, 1001 on failure).
 */
public class UrlTask {

    public static final int EVENT_RESPONSE = 1000;
    public static final int EVENT_FAILED = 1001;
    /** A server answer that is not 2xx. */
    static final int SERVER_ERROR = 20489;

    protected final Context context;
    protected final String url;
    private TaskListener listener;

    public UrlTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void execute() {
        TaskEvent event = new TaskEvent(url, null);
        String text;
        try {
            text = HttpClient.execute(newRequest());
        } catch (HttpClient.StatusException e) {
            deliver(event, EVENT_FAILED, SERVER_ERROR);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            deliver(event, EVENT_FAILED, null);
            return;
        }
        deliver(event, EVENT_RESPONSE, text);
    }

    protected okhttp3.Request newRequest() throws IOException {
        return HttpClient.newGet(url);
    }

    private void deliver(TaskEvent event, int id, Object obj) {
        if (listener != null) {
            listener.onEvent(event, id, obj);
        }
    }
}
