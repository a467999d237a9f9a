package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one row of four province cells in MoveCarNumAdapter.
 */
class MoveCarNumViewHolder {
    final MoveCarNumProActivity activity;
    View item0, item1, item2, item3;
    TextView name0, name1, name2, name3;
    TextView pro0, pro1, pro2, pro3;
    View line0, line1, line2;

    MoveCarNumViewHolder(MoveCarNumProActivity activity) {
        this.activity = activity;
    }
}
