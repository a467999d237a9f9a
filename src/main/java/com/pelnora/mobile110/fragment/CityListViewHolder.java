/*
 * Holds the views of one city row, the city name it currently shows and the owning fragment, so a
 * recycled row can be rebound without looking up its views again.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class CityListViewHolder {

    public TextView nameView;
    public ImageView selectedView;
    public String cityName;

    final CityListFragment fragment;

    CityListViewHolder(CityListFragment fragment) {
        this.fragment = fragment;
    }
    
}
