package com.pelnora.mobile110;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own message bus: listeners register, and each posted message goes, on the main
 * thread, to every listener that supports its type.
 */
public class MessageBus {

    private static final List<MessageListener> listeners = new ArrayList<MessageListener>();

    public static void register(MessageListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void unregister(MessageListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public static void post(final Message2 message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(message);
                }
            });
        }
    }

    public static void dispatch(Message2 message) {
        post(message);
    }

    private static void deliver(Message2 message) {
        List<MessageListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<MessageListener>(listeners);
        }
        for (MessageListener listener : copy) {
            if (listener.isSupported(message.type)) {
                listener.handleMessage(message);
            }
        }
    }
}
