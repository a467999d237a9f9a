/*
 * Service connection for the home activity. It keeps the bound service in the activity's mService
 * field while connected and sets it to null on disconnect. Callers must check mService for null.
 */
package com.pelnora.mobile110.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnora.mobile110.service.ServiceBinder;

/**
 * 服务连接管理
 */
class HomeServiceConnection implements ServiceConnection {
    final HomeActivity activity;

    HomeServiceConnection(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // The cast assumes the bound service returns a ServiceBinder. Any other binder type throws
        // ClassCastException here.
        ServiceBinder servicebinder = (ServiceBinder) ibinder;
        activity.mService = servicebinder.getService();
    }

    public void onServiceDisconnected(ComponentName componentname) {
        activity.mService = null;
    }
}
