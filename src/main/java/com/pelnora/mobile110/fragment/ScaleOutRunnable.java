/*
 * Shrinks the fragment's center letter to zero width and height over 450 ms using two separate
 * animations. It clears centerLetterShowing at once, before the animations finish.
 */
package com.pelnora.mobile110.fragment;

import com.nineoldandroids.view.ViewPropertyAnimator;

class ScaleOutRunnable implements Runnable {

    final CityListFragment fragment;

    ScaleOutRunnable(CityListFragment paramCityListFragment) {
        this.fragment = paramCityListFragment;
    }

    @Override
    public void run() {
        ViewPropertyAnimator.animate(this.fragment.centerLetter).scaleX(0.0F).setDuration(450L).start();
        ViewPropertyAnimator.animate(this.fragment.centerLetter).scaleY(0.0F).setDuration(450L).start();
        this.fragment.centerLetterShowing = false;
    }

}
