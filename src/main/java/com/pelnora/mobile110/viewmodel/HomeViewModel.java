/*
 * Tracks which home tab is selected. onSelected only records an index, while onSwitch also posts a
 * HomeEvent with that index on the default EventBus for other subscribers.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableInt;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.HomeActivity;
import com.pelnora.mobile110.entity.event.HomeEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeViewModel extends ActivityViewModel<HomeActivity> {
    public ObservableInt selected = new ObservableInt();

    public HomeViewModel(HomeActivity activity) {
        super(activity);
    }

    public void onSelected(int selected) {
        this.selected.set(selected);
    }

    public void onSwitch(int index) {
        selected.set(index);
        EventBus.getDefault().post(new HomeEvent(index));
    }
}
