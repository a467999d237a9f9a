package com.pelnora.server;

/** Home services and information: coupons, points, deblocking, banners, news, discovery. */
public final class InfoRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
