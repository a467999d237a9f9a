package com.pelnora.server;

/** Traffic: violation cars, transfers, licence points, licences, inspection, payment codes. */
public final class TrafficRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
