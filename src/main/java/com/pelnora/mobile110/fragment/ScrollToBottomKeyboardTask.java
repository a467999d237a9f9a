/*
 * Same scroll-to-newest-message action as ScrollToBottomTask, used after the keyboard opens.
 */
package com.pelnora.mobile110.fragment;

class ScrollToBottomKeyboardTask extends ScrollToBottomTask {
    ScrollToBottomKeyboardTask(final MoveCarImFragment fragment) {
        super(fragment);
    }
}
