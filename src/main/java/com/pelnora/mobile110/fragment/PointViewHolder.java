/*
 * Caches the child views of one point row, so LicensePointAdapter can refill a recycled row
 * without looking the views up again.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.TextView;

class PointViewHolder {
    public TextView carNumberView;
    public TextView pointView;
    public TextView timeView;
    public TextView reasonView;
    public View topLineView;
    public TextView violateTimeView;
}
