package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The "all" row above the cities: returns an empty choice (no filter) and finishes.
 */
class HeaderClickListener implements View.OnClickListener {

    final CityListFragment fragment;

    HeaderClickListener(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("key_data", ""));
            activity.finish();
        }
    }
}
