package com.common.viewmodel;

import android.app.Activity;
import android.content.Intent;

/**
 * A view model owned by an activity, which hands it its activity results.
 */
public class ActivityViewModel<A extends Activity> extends BaseViewModel {

    public A activity;

    public ActivityViewModel(A activity) {
        super(activity);
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
