/*
 * Holds the text and icon views of one car row, so CarListAdapter2 can reuse an inflated row
 * without looking them up again.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class CarItemHolder
{

	final UserCarListFragment2 fragment;

	CarItemHolder(UserCarListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	public TextView titleText;
	public ImageView statusIcon;
}
