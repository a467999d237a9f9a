package com.pelnora.mobile110;

/**
 * Receives the MessageBus messages whose type it supports.
 */
public interface MessageListener {

    boolean handleMessage(Message2 message);

    boolean isSupported(MessageType type);
}
