/*
 * Keeps the activity's walkService field in step with the bound service. The field is set from the
 * binder, which must be a ServiceBinder, when the connection comes up, and is cleared to null when
 * it drops, so readers must handle null.
 */
package com.pelnora.mobile110.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnora.mobile110.service.ServiceBinder;

class WalkStartServiceConnection implements ServiceConnection {
    final WalkStartActivity activity;

    WalkStartServiceConnection(final WalkStartActivity activity) {
        super();
        this.activity = activity;
    }

    public void onServiceConnected(final ComponentName name, final IBinder binder) {
        this.activity.walkService = ((ServiceBinder) binder).getService();
    }

    public void onServiceDisconnected(final ComponentName name) {
        this.activity.walkService = null;
    }
}
