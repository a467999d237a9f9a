/*
 * Plain holder of the text, image and container views of one row in the crime clue list, plus the
 * owning fragment; its public fields are filled in by whoever builds the row.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ClueViewHolder {
    public TextView    descText;
    public View        rootView;
    public TextView    nameText;
    public ImageView   firstImage;
    public ImageView   secondImage;
    public ImageView   fourthImage;
    public ImageView   fifthImage;
    public View        thirdView;

    final CrimeClueListFragment fragment;

    ClueViewHolder(CrimeClueListFragment crimeClueListFragment) {
        this.fragment = crimeClueListFragment;
    }
}
