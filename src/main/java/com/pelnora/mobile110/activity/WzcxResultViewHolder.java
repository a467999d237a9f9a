/*
 * Caches one result row's views so getView can fill them without repeated lookups; the adapter
 * sets each field right after inflating the row.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.TextView;

class WzcxResultViewHolder {

	public TextView timeView;
	public TextView descView;
	public TextView fineView;
	public TextView pointView;
	public TextView handleSignView;
	public TextView addressView;
	public View footerView;
	
	private final BindCarResultActivity activity;
	
	WzcxResultViewHolder(BindCarResultActivity activity) {
		this.activity = activity;
	}
	
}
