/*
 * Callback interface that is handed an AppActive value through its single method.
 */
package com.pelnora.mobile110.core;

import com.pelnora.mobile110.model.AppActive;

public interface AppActiveListener {
    void onAppActive(AppActive appActive);
}
