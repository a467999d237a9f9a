/*
 * Deferred action that opens the IM panel if the fragment's showIm flag is set, then clears the
 * flag so later runs do nothing.
 */
package com.pelnora.mobile110.fragment;

class DelayedLoadTask implements Runnable {
    final MoveCarDetailFragment fragment;

    DelayedLoadTask(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.showIm) {
            fragment.openIm();
            fragment.showIm = false;
        }
    }
}
