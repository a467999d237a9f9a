/*
 * Click listener for the add-photo view that passes each clicked view on to the view model's
 * onAddPhoto.
 */
package com.pelnora.mobile110.databinding;

import android.view.View;

import com.pelnora.mobile110.viewmodel.MoveCarInfoViewModel;

public class MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl1 implements View.OnClickListener {
    private MoveCarInfoViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onAddPhoto(view);
    }

    /**
     * Stores the view model and returns this listener, or null when given null, so the caller
     * attaches no listener at all.
     */
    public MoveCarFillInfoFragmentTestBinding$OnClickListenerImpl1 setValue(MoveCarInfoViewModel value) {
        this.value = value;
        if (value == null) {
            return null;
        }
        return this;
    }
}
