package com.common.adapter;

import android.view.View;

/**
 * An ItemClickListener that also hears long clicks on the items.
 */
public interface ItemLongClickListener extends ItemClickListener {

    void recyclerViewItemOnLongClick(View view, int position);
}
