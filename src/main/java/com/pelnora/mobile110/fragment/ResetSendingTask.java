/*
 * Clears the IM fragment's sending flag so sendMessage accepts the next send.
 */
package com.pelnora.mobile110.fragment;

class ResetSendingTask implements Runnable {
    final MoveCarImFragment fragment;

    ResetSendingTask(final MoveCarImFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.sending = false;
    }
}
