/*
 * Main-thread Runnable that stores a progress percentage on the manager and forwards it, with the
 * current task id, to the listeners and then to the default listener.
 */
package com.pp.sdk.foundation.unpack;

class ProgressNotifier implements Runnable {

    final UnpackManager mgr;

    final int progress;

    ProgressNotifier(UnpackManager mgr, int progress) {
        this.mgr = mgr;
        this.progress = progress;
    }

    @Override
    public void run() {
        boolean hasPreocess = false;
        mgr.progress = progress;
        for (int i = 0; i < mgr.listeners.size(); i++) {
            // Listeners see the value capped at 100, while the stored value and the default
            // listener get it uncapped.
            hasPreocess = mgr.listeners.get(i).onProgress(
                    mgr.currentTaskId, progress > 100 ? 100 : progress);
        }
        if (!hasPreocess && mgr.defaultEnabled) {
            mgr.defaultListener.onProgress(mgr.currentTaskId, progress);
        }
    }

}
