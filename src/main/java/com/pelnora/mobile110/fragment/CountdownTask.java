/*
 * Timer task that, on each timer run, posts a CountdownTick to the fragment's handler so the view
 * updates run on that handler's thread.
 */
package com.pelnora.mobile110.fragment;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final MoveCarDetailFragment fragment;

    CountdownTask(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new CountdownTick(this));
    }
}
