/*
 * Feeds the bound-car list from the activity's carList, reading it live on each call rather than
 * holding a copy. getView inflates a row only when no recycled view is given, and caches the row's
 * child views in a BindCarListViewHolder set as the view's tag. It then fills in the plate number,
 * owner badge and click targets for the car at that position.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.CarBean;

class BindCarListAdapter extends BaseAdapter {

	private final BindCarListActivity activity;
	
	BindCarListAdapter(BindCarListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.carList != null ? activity.carList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.carList != null && position >= 0
				&& position < activity.carList.size() ? activity.carList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem returns null for an out-of-range position or a null list, and that leads to the
		// branch that returns a null view.
		final CarBean car = (CarBean) getItem(position);
		if (car != null) {
			BindCarListViewHolder holder = null;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity.context).inflate(
						R.layout.bind_car_list_item, parent, false);
				holder = new BindCarListViewHolder(activity);
				holder.plateView = (TextView) convertView
						.findViewById(R.id.car_num);
				holder.unbindView = convertView
						.findViewById(R.id.bind_car_list_item_unbind);
				holder.editView = (TextView) convertView
						.findViewById(R.id.bind_car_list_item_edit);
				holder.hostView = (TextView) convertView
						.findViewById(R.id.car_host);
				holder.ownerView = convertView.findViewById(R.id.car_card_owner);
				convertView.setTag(holder);
			} else {
				holder = (BindCarListViewHolder) convertView.getTag();
			}

			String car_num = car.plateNo;
			holder.plateView.setText(car_num);
			// The car is set as the tag on both action views, so one shared listener can tell
			// which car a click belongs to.
			holder.unbindView.setTag(car);
			holder.editView.setTag(car);
			holder.carBean = car;
			holder.ownerView.setVisibility(car.isOwner ? View.VISIBLE
					: View.GONE);
			// The host label is hidden on every row, whatever the car holds.
			holder.hostView.setVisibility(View.GONE);
			holder.unbindView.setOnClickListener(activity.unbindClickListener);
		} else {
			convertView = null;
		}
		return convertView;
	}
}
