/*
 * Click handler that reloads the car list through the activity's loadCarList, the same call the
 * delayed retry makes.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class QueryClickListener implements View.OnClickListener {
    final WZCXCarListActivity activity;

    QueryClickListener(WZCXCarListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.loadCarList();

    }
}
