/*
 * Holds the child views of one point row so recycled rows skip findViewById.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.TextView;

class LicensePointViewHolder {
    public TextView idNum;
    public TextView point;
    public TextView time;
    public TextView violateTime;
    public TextView reason;
    public View topLine;
}
