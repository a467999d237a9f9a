/*
 * Handles a tap on a city row by returning that row's city name to the hosting activity as the
 * "key_data" extra with RESULT_OK, then finishing the activity. Rows without a CityListViewHolder
 * tag are ignored.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener
{
	final CityListFragment owner;

	CityItemClickListener(CityListFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Object tag = view.getTag();

		if (tag != null && tag instanceof CityListViewHolder)
		{
			CityListViewHolder holder = (CityListViewHolder) view.getTag();
			Activity activity = owner.getActivity();
			// A detached fragment has no activity, so the tap is dropped.
			if (holder != null && activity != null)
			{
				Intent extra = new Intent();
				extra.putExtra("key_data", holder.cityName);
				activity.setResult(Activity.RESULT_OK, extra);
				activity.finish();
			}
		}
	}
}
