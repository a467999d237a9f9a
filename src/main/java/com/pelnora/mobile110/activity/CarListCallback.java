/*
 * Handles the car-list response for WZCXCarListActivity and always hides the loading view first.
 * Error code 900904 schedules a reload through CarListNextSubscriber after a one-second RxJava
 * delay. Any other error leaves the screen unchanged. Success copies the cars into the activity's
 * list and shows either the list or the empty view.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.entity.bean.CarListBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.event.WZCXEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

class CarListCallback implements ResultCallback {
    final WZCXCarListActivity activity;

    CarListCallback(WZCXCarListActivity activity) {
        this.activity = activity;
    }

    public void onCarListLoaded(LWBean<CarListBean> bean) {

        activity.loadingView.setVisibility(View.GONE);

        // The 900904 check comes before existError(), so that code always takes the retry path.
        if (bean.error == 900904) {
            // reload the list after one second
            rx.Observable.just("").delay(1L, TimeUnit.SECONDS).subscribe(new CarListNextSubscriber(this));
        } else if (!bean.existError()) {
            // post the event without the activity receiving it itself
            EventBus.getDefault().unregister(activity);
            EventBus.getDefault().post(new WZCXEvent());
            // Registering again right after the post keeps the activity subscribed to later
            // events.
            EventBus.getDefault().register(activity);

            final CarListBean data = bean.data;
            // A null or empty carList goes to showEmptyView and leaves activity.carList holding
            // its old entries.
            if (data.carList == null || data.carList.size() == 0) {
                activity.showEmptyView();
            } else {
                // Clearing before addAll replaces the list instead of appending, so a reload adds
                // no duplicates. The adapter reads carList directly, so notifyDataSetChanged is
                // what shows the new rows.
                activity.carList.clear();
                activity.carList.addAll(data.carList);
                activity.carAdapter.notifyDataSetChanged();
                activity.carListView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast without a check; anything that is not an LWBean throws a
        // ClassCastException here.
        onCarListLoaded((LWBean) o);
    }

}
