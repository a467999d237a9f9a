/*
 * Adapts the fragment's cars list to a ListView, reading the list from UserCarListFragment2 on
 * every call so notifyDataSetChanged picks up changes. Each row shows the car number inside a
 * string chosen by the car's status, next to a matching icon. Rows are recycled through a
 * CarItemHolder stored as the view tag.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserCarInfo;

class CarListAdapter2 extends BaseAdapter
{

	final UserCarListFragment2 fragment;

	CarListAdapter2(UserCarListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty rather than failing.
		return fragment.cars != null ? fragment.cars.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		if (fragment.cars != null && position >= 0 && position < fragment.cars.size())
		{
			return fragment.cars.get(position);
		} else
		{
			return null;
		}
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UserCarInfo item = (UserCarInfo) getItem(position);
		if (item == null)
		{
			// Only reached when the position is outside the list or the list is null.
			return null;
		}

		CarItemHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.user_car_add_car_his_item,
					parent, false);
			holder = new CarItemHolder(fragment);
			holder.titleText = (TextView) convertView.findViewById(R.id.text);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else
		{
			holder = (CarItemHolder) convertView.getTag();
		}

		// Status 0 and 1 each get their own icon and text. Status 2 and any other value fall
		// through to the gray icon and the failure string, so status 5 renders like status 2.
		switch (item.status)
		{
			case 0:// 审核中
				holder.statusIcon.setImageResource(
						R.drawable.move_car_user_car_icon_yellow);
				holder.titleText.setText(fragment.getString(R.string.move_car_info_checking, item.car_no));
				break;
			case 1:// 审核通过
				holder.statusIcon.setImageResource(
						R.drawable.move_car_user_car_icon_green);
				holder.titleText.setText(fragment.getString(R.string.move_car_info_checked, item.car_no));
				break;
			case 2:// 审核失败
			default:
				holder.statusIcon.setImageResource(
						R.drawable.move_car_user_car_icon_gray);
				holder.titleText.setText(fragment.getString(R.string.move_car_info_check_fail, item.car_no));
				break;
		}
		return convertView;
	}

}
