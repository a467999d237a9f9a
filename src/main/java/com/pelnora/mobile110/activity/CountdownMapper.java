/*
 * An Rx mapper that turns a timer tick count into the seconds left on the splash countdown.
 */
package com.pelnora.mobile110.activity;

import rx.functions.Func1;

class CountdownMapper implements Func1 {

    CountdownMapper(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public Object call(Object o) {
        // Func1 is used raw, so the input arrives as Object. Anything other than a Long throws
        // ClassCastException.
        return toSecondsLeft((Long) o);
    }

    // seconds left of the three-second countdown
    public Integer toSecondsLeft(Long timeUp) {
        // Tick 0 gives 3, tick 1 gives 2 and tick 2 gives 1. Tick 4 would give -1.
        return 3 - timeUp.intValue();
    }
}
