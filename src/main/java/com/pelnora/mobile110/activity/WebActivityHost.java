/*
 * Holds only a final reference to the web activity, with no methods.
 */
package com.pelnora.mobile110.activity;

class WebActivityHost {
    final WebActivity activity;

    WebActivityHost(final WebActivity activity) {
        super();
        this.activity = activity;
    }
}
