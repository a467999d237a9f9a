/*
 * Holds the chosen city and county, and whether the arrow shows as open, as observables that the
 * activity's layout binds. The activity pushes changes through setLocation and setArrowSelected.
 */
package com.pelnora.mobile110.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.common.viewmodel.ActivityViewModel;
import com.pelnora.mobile110.activity.MOTActivity;

public class MOTViewModel extends ActivityViewModel {

    public ObservableField<String> city = new ObservableField();

    public ObservableField<String> county = new ObservableField();

    public ObservableBoolean arrowSeleted = new ObservableBoolean();

    public MOTViewModel(MOTActivity activity) {
        super(activity);
    }

    public void setArrowSelected(boolean isOpen) {
        this.arrowSeleted.set(isOpen);
    }


    public void setLocation(String city, String county) {
        this.city.set(city);
        this.county.set(county);
    }


}
