package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The "all places" row above the cities: hands back an empty name (no city filter) under
 * "key_data" and closes the host activity.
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
            Intent extra = new Intent();
            extra.putExtra("key_data", "");
            activity.setResult(Activity.RESULT_OK, extra);
            activity.finish();
        }
    }
}
