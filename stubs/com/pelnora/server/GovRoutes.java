package com.pelnora.server;

/** Immigration and visa applications, the government service guide. */
public final class GovRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
