/*
 * An Rx subscriber that ignores the delivered string and refreshes the activity's ID status on
 * every emission.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;

class UserIdCardCallback extends RxSubscriber<String> {

    UserIdCardCallback(UserIdCardActivity activity) {
        super();
        this.activity = activity;
    }

    final UserIdCardActivity activity;

    @Override
    public void onNext(String val) {
        onDataLoaded(val);
    }

    public void onDataLoaded(String content) {
        activity.refreshIdStatus();
    }
}
