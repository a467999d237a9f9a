/*
 * Forwards each click to the held MoveCarTryoutViewModel's onTipClick; setValue returns null
 * instead of itself when given a null model, so callers can clear a listener.
 */
package com.pelnora.mobile110.databinding;

import android.view.View;

import com.pelnora.mobile110.viewmodel.MoveCarTryoutViewModel;

public class FragmentMovecarTryoutBinding$OnClickListenerImpl implements View.OnClickListener{
    private MoveCarTryoutViewModel value;
    public FragmentMovecarTryoutBinding$OnClickListenerImpl setValue(MoveCarTryoutViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
        this.value.onTipClick(arg0);
    }
}
