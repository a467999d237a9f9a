/*
 * Caches the child views of one lost-children row, so LostChildrenListAdapter.getView can refill a
 * recycled row from its tag without repeating the findViewById lookups.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class LostChildrenViewHolder {
    
    public ImageView image;
    public ImageView myImage;
    public TextView name;
    public ImageView genderIcon;
    public TextView gender;
    public TextView age;
    public TextView location;
    public TextView lostTime;
    public View watermark;
    final LostChildrenListAdapter adapter;
    
    LostChildrenViewHolder(LostChildrenListAdapter listAdapter)
    {
        adapter = listAdapter;
    }
}
