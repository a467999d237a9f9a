/*
 * Receives the delayed value emitted by ImmigrationProgressCallback2 and re-issues the immigration
 * detail query with it, continuing the one-second polling loop.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.rx.RxSubscriber;

class ImmigrationProgressRetrySubscriber extends RxSubscriber {

    final ImmigrationProgressCallback2 parent;

    ImmigrationProgressRetrySubscriber(ImmigrationProgressCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object result) {
        fetchProgress((String) result);
    }

    public void fetchProgress(String result) {
        parent.viewModel.getImmigrationDetail(result);
    }
}
