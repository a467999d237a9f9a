/*
 * Receives the delayed sid from MoveCarBindCallback and asks that callback's view model for the
 * bind-car info again, continuing the one-second retry loop.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class MoveCarBindSubscriber extends RxSubscriber<String> {

    final MoveCarBindCallback parent;

    MoveCarBindSubscriber(MoveCarBindCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(String sid) {
        requestBindInfo(sid);
    }

    public void requestBindInfo(final String sid) {
        parent.viewModel.getBindCarInfo(sid);
    }

}
