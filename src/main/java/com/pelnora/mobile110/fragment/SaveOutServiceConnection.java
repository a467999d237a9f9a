/*
 * Connection for the save-out fragment's service binding: on connect it stores the service taken
 * from the binder, refreshes the tips and registers the move callback; on disconnect it
 * unregisters and clears the reference.
 */
package com.pelnora.mobile110.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnora.mobile110.service.ServiceBinder;

class SaveOutServiceConnection implements ServiceConnection {

    final SaveOutFragment fragment;

    SaveOutServiceConnection(SaveOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ServiceBinder binder = (ServiceBinder) service;
        fragment.service = binder.getService();

        // 更新视图
        fragment.updateTipVisibility();
        // 注册回调
        fragment.service.addMoveCallback(fragment.moveStatusCallback);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (fragment.service != null) {
            fragment.service.removeMoveCallback(fragment.moveStatusCallback);
        }
        fragment.service = null;
    }

}
