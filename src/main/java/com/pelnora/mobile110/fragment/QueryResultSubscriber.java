/*
 * Receives the delayed retry key from the rx timer in handleQueryResult and starts another license
 * detail query with it.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.rx.RxSubscriber;

class QueryResultSubscriber extends RxSubscriber{
    final LicenseQueryFragment owner;

    QueryResultSubscriber(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    public void startQuery(String sid){
        owner.startQuery(sid);
    }

    @Override
    public void onNext(Object sid) {
        startQuery((String) sid);
    }
}
