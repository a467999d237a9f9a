package com.pelnora.server;

/** Lost children and their clues, the wanted list and its clues. */
public final class LostRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
