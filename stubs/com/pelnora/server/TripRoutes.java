package com.pelnora.server;

/** Trip guardian: guarded walks and drives, their locations and history. */
public final class TripRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
