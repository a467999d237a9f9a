package com.common.adapter;

import android.view.View;

/**
 * A ViewHolderTypeProvider that also hears clicks on the items.
 */
public interface ItemClickListener extends ViewHolderTypeProvider {

    void recyclerViewItemOnClick(View view, int position);
}
