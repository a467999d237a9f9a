/*
 * Holds only a final reference to the web activity and defines no behaviour.
 */
package com.pelnora.mobile110.activity;

class WebActivityHandle {
    final WebActivity activity;

    WebActivityHandle(final WebActivity activity) {
        super();
        this.activity = activity;
    }
}
