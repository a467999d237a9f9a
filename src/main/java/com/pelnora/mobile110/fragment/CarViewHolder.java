/*
 * Caches one car row's views and its bound car so CarListAdapter can refill a recycled row without
 * calling findViewById again.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.model.UserCarInfo;

class CarViewHolder {
    public TextView carNo;
    public View unbindButton;
    public UserCarInfo car;
   final UserCarListFragment fragment;
    CarViewHolder(UserCarListFragment p)
    {
        fragment=p;
    }
}
