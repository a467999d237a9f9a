package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one violation row (wzcx_result_item), kept as the row's tag.
 */
class RecordViewHolder {
    final WZCXResultActivity activity;
    TextView timeView;
    TextView addressView;
    TextView descView;
    TextView fineView;
    TextView markView;
    TextView fineTipView;
    TextView markTipView;
    TextView handleSignView;
    View footerView;

    RecordViewHolder(WZCXResultActivity activity) {
        this.activity = activity;
    }
}
