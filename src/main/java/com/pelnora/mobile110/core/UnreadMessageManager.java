package com.pelnora.mobile110.core;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.mobile110.request.AckRequest;

/**
 * The count of messages still waiting on the server (common/active's message_count, pushes that
 * arrive) and the message store's read, delete and acknowledge steps. Every change of the count
 * goes out on the bus as USER_MESSAGE_UNREAD_COUNT with the count as a Long.
 */
public class UnreadMessageManager {

    private static UnreadMessageManager instance;

    private long unreadCount;

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
        }
        return instance;
    }

    public synchronized void setUnreadCount(long count) {
        unreadCount = Math.max(0, count);
        MessageBus.post(new Message2(this, MessageType.USER_MESSAGE_UNREAD_COUNT, Long.valueOf(unreadCount)));
    }

    public synchronized void addUnreadCount(int delta) {
        setUnreadCount(unreadCount + delta);
    }

    /**
     * A pushed message waits on the server until the message centre fetches it.
     */
    public void onPushReceived(PushMessage msg) {
        addUnreadCount(1);
    }

    public void markMessageRead(String msgId) {
        MessageStore.getInstance().markReadById(msgId);
    }

    public void deleteMessageById(int category) {
        MessageStore.getInstance().deleteByCategory(category);
    }

    /**
     * Acknowledges a message to the server (common/ack).
     */
    public void reportMessage(String msgId) {
        new AckRequest(PelnoRaApp.getAppContext(), msgId).startPlain();
    }
}
