/*
 * Feeds CrimeFilterFragment's options to a ListView, reading the list and selectedIndex from the
 * fragment on every call. The selected sign shows only on the row whose position equals
 * selectedIndex. Rows are recycled through a FilterItemHolder kept as the view tag.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;

class FilterListAdapter extends BaseAdapter
{
	final CrimeFilterFragment fragment;

	FilterListAdapter(CrimeFilterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int getCount()
	{
		// Needs options to be non-null, which the fragment's onCreate guarantees.
		return fragment.options.size();
	}

	@Override
	public Object getItem(int position)
	{
		if (position >= 0 && position < fragment.options.size())
		{
			return fragment.options.get(position);
		} else
		{
			return null;
		}
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, and CrimeFilterFragment returns it as the chosen index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String item = (String) getItem(position);

		FilterItemHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.crime_filter_list_item, parent,
					false);
			holder = new FilterItemHolder(fragment);
			holder.titleText = (TextView) convertView.findViewById(R.id.text);
			holder.selectedSign = (ImageView) convertView.findViewById(R.id.selected_sign);
			convertView.setTag(holder);
		} else
		{
			holder = (FilterItemHolder) convertView.getTag();
		}

		holder.titleText.setText(item);
		// Visibility is set both ways because recycled rows keep their old state. With
		// selectedIndex 2, only the third row shows the sign.
		holder.selectedSign.setVisibility(position == fragment.selectedIndex ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
