/*
 * Runnable that starts the owner's sync request directly when it runs.
 */
package com.pelnora.mobile110.core;

class SyncTask implements Runnable {
    final UserDataSync owner;

    SyncTask(UserDataSync owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.syncRequest.startDirect();
    }

}
