/*
 * Holds only a final reference to the web activity and defines no behaviour.
 */
package com.pelnora.mobile110.activity;

class WebActivityAnchor {
    final WebActivity activity;

    WebActivityAnchor(final WebActivity activity) {
        super();
        this.activity = activity;
    }
}
