package com.pelnora.mobile110.service;

import android.os.Binder;

/**
 * The binder Mobile110Service hands to its clients; it only gives the service back.
 */
public class ServiceBinder extends Binder {

    private final Mobile110Service service;

    ServiceBinder(Mobile110Service service) {
        this.service = service;
    }

    public Mobile110Service getService() {
        return service;
    }
}
