/*
 * When a clue's first thumbnail is tapped, opens the image browser at index 0 of that clue's image
 * URLs and passes the thumbnail's current drawable along.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import java.util.ArrayList;

class ClueImageFirstClickListener implements View.OnClickListener {

    final ArrayList urls;
    final ClueViewHolder holder;
    final ClueListAdapter adapter;

    ClueImageFirstClickListener(ClueListAdapter adapter, ArrayList urls, ClueViewHolder holder) {
        this.adapter = adapter;
        this.urls = urls;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ImageBrowserActivity.start(adapter.activity, urls, 0, holder.image0.getDrawable());
    }
}
