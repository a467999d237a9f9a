package com.common.viewmodel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

/**
 * A view model owned by a fragment, created once the fragment is attached to its activity.
 */
public class FragmentViewModel<F extends Fragment> extends BaseViewModel {

    public F fragment;
    public Activity activity;

    public FragmentViewModel(F fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
