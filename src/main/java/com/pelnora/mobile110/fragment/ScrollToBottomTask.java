/*
 * Selects the newest chat message; with the header at position 0, position messages.size() is the
 * last message row. Skips when the list or messages are null.
 */
package com.pelnora.mobile110.fragment;

class ScrollToBottomTask implements Runnable {
    final MoveCarImFragment fragment;

    ScrollToBottomTask(final MoveCarImFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if ((fragment.listView != null) && (fragment.messages != null)) {
            fragment.listView.setSelection(fragment.messages.size());
        }
    }
}
