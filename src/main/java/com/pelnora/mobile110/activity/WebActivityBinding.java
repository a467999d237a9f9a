/*
 * Holds only a final reference to the web activity, with no methods.
 */
package com.pelnora.mobile110.activity;

class WebActivityBinding {
    final WebActivity activity;

    WebActivityBinding(final WebActivity activity) {
        super();
        this.activity = activity;
    }
}
