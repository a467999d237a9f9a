/*
 * Receives the delayed sid from ImmigrationProgressCallback and asks that callback's view model to
 * request the detail again, which closes the polling loop.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class ImmigrationRetrySubscriber extends RxSubscriber<String> {

    final ImmigrationProgressCallback parent;

    ImmigrationRetrySubscriber(ImmigrationProgressCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(final String sid) {
        requestDetail(sid);
    }

    public void requestDetail(final String sid) {
        parent.viewModel.getImmigrationDetail(sid);
    }
}
