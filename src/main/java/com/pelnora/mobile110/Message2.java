package com.pelnora.mobile110;

/**
 * One message on MessageBus: who sent it, its type and its payload.
 */
public class Message2 {

    public final Object source;
    public final MessageType type;
    public final Object data;

    public Message2(Object source, MessageType type, Object data) {
        this.source = source;
        this.type = type;
        this.data = data;
    }

    public Object getValue() {
        return data;
    }
}
