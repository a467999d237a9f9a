package com.pelnora.server;

/** Move car: requests, their status, cancel, feedback. */
public final class MoveCarRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
