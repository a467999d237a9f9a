/*
 * Runnable that applies a WalkCarDestination, passed as the "data" extra, to
 * ChooseDestinationFragment. It stores the destination, then shows its name, its marker and the
 * button layout.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;

import com.pelnora.mobile110.model.WalkCarDestination;

class IntentDataTask implements Runnable {
    final ChooseDestinationFragment owner;
    final Intent intent;

    IntentDataTask(ChooseDestinationFragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        WalkCarDestination destination = (WalkCarDestination)intent.getSerializableExtra("data");
        // Skipped when the extra is missing or the fragment is no longer attached to an activity.
        if (destination != null && owner.getActivity() != null) {
            owner.destination = destination;
            owner.showSearchText(owner.destination.name);
            owner.showDestinationMarker(owner.destination);
            owner.showButtonLayout(true);
        }
    }
}
