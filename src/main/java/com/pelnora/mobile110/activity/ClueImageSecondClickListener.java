/*
 * When a clue's second thumbnail is tapped, opens the image browser at index 1 of that clue's
 * image URLs and passes the thumbnail's current drawable along.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import java.util.ArrayList;

class ClueImageSecondClickListener implements View.OnClickListener {

    final ArrayList urls;
    final ClueViewHolder holder;
    final ClueListAdapter adapter;

    ClueImageSecondClickListener(ClueListAdapter adapter, ArrayList urls, ClueViewHolder holder) {
        this.adapter = adapter;
        this.urls = urls;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ImageBrowserActivity.start(adapter.activity, urls, 1, holder.image1.getDrawable());
    }
}
