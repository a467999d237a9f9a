package com.common.adapter;

import android.view.View;

/**
 * An ItemClickListener for lists with a header row: names the header's view holder and hears its
 * clicks.
 */
public interface HeaderItemClickListener extends ItemClickListener {

    Class<? extends ViewHolderBase> getHeaderViewHolderType();

    void recyclerViewHeaderOnclick(View view);
}
