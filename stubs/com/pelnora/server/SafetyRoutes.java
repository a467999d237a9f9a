package com.pelnora.server;

/** Fraud-phone checks, alarms, guardians, nearby addresses. */
public final class SafetyRoutes implements Routes {

    @Override
    public void register(AppServer s) {
    }
}
