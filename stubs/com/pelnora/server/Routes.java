package com.pelnora.server;

/**
 * A group of routes of one feature. Each class is listed once in {@code AppServer.features}.
 */
public interface Routes {
    void register(AppServer s);
}
