/*
 * Shows a data-bound suggestion dialog for one move-car record. show() stores the id under
 * "movecar_sid" in the arguments and opens the fragment as a dialog through the activity's
 * fragment manager, and the view model created for it reads that id back.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.common.annotation.LayoutId;
import com.common.base.BaseBindingFragment;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.viewmodel.MoveCarSuggestionViewModel;

@LayoutId(value = R.layout.fragment_movecar_suggestion)
public class MoveCarSuggestionFragment extends BaseBindingFragment {

    public static void show(Activity activity, String mc_id) {
        MoveCarSuggestionFragment dialog = new MoveCarSuggestionFragment();
        Bundle args = new Bundle();
        args.putString("movecar_sid", mc_id);
        dialog.setArguments(args);
        dialog.showDialog(activity.getFragmentManager(), null);
    }

    @Override
    public Object onCreateViewModel() {
        return createViewModel();
    }

    public MoveCarSuggestionViewModel createViewModel() {
        // Requires the arguments set by show(); a fragment created any other way has none.
        return new MoveCarSuggestionViewModel(this, getArguments().getString
                ("movecar_sid"));
    }
}
