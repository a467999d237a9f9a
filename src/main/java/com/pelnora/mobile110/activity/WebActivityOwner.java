/*
 * Holds only a final reference to the web activity, with no methods.
 */
package com.pelnora.mobile110.activity;

class WebActivityOwner {
    final WebActivity activity;

    WebActivityOwner(final WebActivity activity) {
        super();
        this.activity = activity;
    }
}
