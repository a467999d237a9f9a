/*
 * Shows violation query results taken directly from the activity's resultItems. Each row is
 * inflated once and its views are cached in a WzcxResultViewHolder tag. Rows flagged empty_item
 * stay invisible but keep their space, and only the last row shows the footer.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.WZCXResult.WZCXResultItem;
import com.pelnora.util.AppUtils;
import com.pelnora.util.StringUtil;

class WzcxResultAdapter extends BaseAdapter {

	private final BindCarResultActivity activity;

	WzcxResultAdapter(BindCarResultActivity activity) {
		this.activity = activity;
	}

	/**
	 * The value is passed unchanged to AppUtils.formatTimestamp, with the pattern taken from
	 * wzcx_time_format.
	 */
	private String formatTime(long seconds) {
		return AppUtils.formatTimestamp(seconds,
				activity.getString(R.string.wzcx_time_format));
	}

	/**
	 * True only for the final position; for example, with 3 items, position 2 gives 3 == 2 + 1.
	 */
	private boolean isLastItem(int position) {
		return activity.resultItems != null
				&& activity.resultItems.size() == position + 1;
	}

	@Override
	public int getCount() {
		return activity.resultItems == null ? 0 : activity.resultItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.resultItems != null && position >= 0
				&& position < activity.resultItems.size() ? activity.resultItems
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null item, from an out-of-range position or a null list, leads to a null view being
		// returned.
		final WZCXResultItem item = (WZCXResultItem) getItem(position);
		if (item != null) {
			WzcxResultViewHolder holder = null;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.wzcx_result_item, parent, false);
				holder = new WzcxResultViewHolder(activity);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.address);
				holder.descView = (TextView) convertView.findViewById(R.id.desc);
				holder.fineView = (TextView) convertView.findViewById(R.id.fine);
				holder.pointView = (TextView) convertView.findViewById(R.id.mark);
				holder.handleSignView = (TextView) convertView
						.findViewById(R.id.handle_sign);
				holder.footerView = convertView.findViewById(R.id.footer);
				convertView.setTag(holder);
			} else {
				holder = (WzcxResultViewHolder) convertView.getTag();
			}

			// Visibility is set on both branches, so a recycled row that once held the placeholder
			// becomes visible again.
			if (item.empty_item) {
				convertView.setVisibility(View.INVISIBLE);
			} else {
				convertView.setVisibility(View.VISIBLE);
				holder.timeView.setText(formatTime(item.time));
				// A negative point value shows the unknown text instead of a number; the fine
				// below follows the same rule, with its own text.
				if (item.point < 0) {
					holder.pointView.setText(activity
							.getString(R.string.wzcx_unknown));
				} else {
					holder.pointView.setText(String.valueOf(item.point));
				}
				if (item.money < 0) {
					holder.fineView.setText(activity
							.getString(R.string.wzcx_not_offer));
				} else {
					holder.fineView.setText(String.valueOf(item.money));
				}
				holder.descView.setText(item.rule_str);
				// The address line is hidden when the address is empty, so the row closes up.
				if (!StringUtil.isEmpty(item.address)) {
					holder.addressView.setText(item.address);
					holder.addressView.setVisibility(View.VISIBLE);
				} else {
					holder.addressView.setVisibility(View.GONE);
				}
				// Handled items get the has-deal label and a disabled sign; unhandled items get an
				// enabled one.
				final boolean itemDeal = item.isDeal();
				holder.handleSignView
						.setText(itemDeal ? R.string.wzcx_result_has_deal
								: R.string.wzcx_result_un_deal);
				holder.handleSignView.setEnabled(!item.isDeal());
				holder.footerView.setVisibility(isLastItem(position) ? View.VISIBLE
						: View.GONE);
			}
		} else {
			convertView = null;
		}
		return convertView;
	}
}
