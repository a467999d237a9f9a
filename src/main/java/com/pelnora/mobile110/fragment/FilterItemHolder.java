/*
 * Caches a filter row's title text and selected sign, so FilterListAdapter can reuse an inflated
 * row.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class FilterItemHolder
{
	final CrimeFilterFragment fragment;

	FilterItemHolder(CrimeFilterFragment fragment)
	{
		this.fragment = fragment;
	}

	public TextView titleText;
	public ImageView selectedSign;
}
