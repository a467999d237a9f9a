/*
 * On click, opens ImageBrowserActivity with the clue adapter's activity, the captured URL list,
 * the number 2 and the drawable in holder.image2.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    
    final ClueListAdapter owner;
    final ArrayList urls;
    final ClueViewHolder holder;
    
    ImageClickListener(ClueListAdapter adapter, ArrayList list, ClueViewHolder viewHolder)
    {
        owner = adapter;
        urls = list;
        holder = viewHolder;
    }
    
    public void onClick(View v)
    {
        // The drawable is read when the click happens, so it is whatever the holder's image view
        // shows at that moment.
        ImageBrowserActivity.start(owner.activity, urls, 2,
                holder.image2.getDrawable());
    }
}
