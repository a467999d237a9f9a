/*
 * Holds one shared RequestManager, created when this class loads.
 */
package com.pelnora.mobile110.api;

class ApiHolder {
    static final RequestManager api = new RequestManager();
}
