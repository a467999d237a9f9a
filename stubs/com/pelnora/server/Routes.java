package com.pelnora.server;

/**
 * A group of routes of one feature. Each class is listed once in {@link AppServer#FEATURES}.
 */
public interface Routes {
    void register(AppServer s);
}
