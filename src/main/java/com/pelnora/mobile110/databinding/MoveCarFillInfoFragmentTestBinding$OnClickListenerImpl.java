/*
 * Click listener for the photo delete views that passes each clicked view on to the view model's
 * onDeletePhoto.
 */
package com.pelnora.mobile110.databinding;

import android.view.View;

import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel;

public class MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl implements View.OnClickListener {
    private MoveCarInfoViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onDeletePhoto(view);
    }

    /**
     * Stores the view model and returns this listener, or null when given null, so the caller
     * attaches no listener at all.
     */
    public MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl setValue(MoveCarInfoViewModel value) {
        this.value = value;
        if (value == null) {
            return null;
        }
        return this;
    }
}
