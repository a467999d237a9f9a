/*
 * List adapter over the detail fragment's pointItems, read afresh on every call so the fragment
 * can refill that list and notify. Each row shows reason, car number, optional point text and two
 * timestamps formatted by AppUtils with one shared date pattern. View holders stored in row tags
 * spare recycled rows repeated lookups.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.LicensePointItem;
import com.pelnora.util.AppUtils;

class LicensePointAdapter2 extends BaseAdapter {

    final LicenseDetailFragment2 outer;

    LicensePointAdapter2(LicenseDetailFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return outer.pointItems != null ? outer.pointItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return outer.pointItems == null || position < 0 || position >= outer.pointItems.size() ? null : outer.pointItems
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LicensePointItem item = (LicensePointItem) getItem(position);
        if (item == null) {
            return null;
        }

        LicensePointViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(outer.getActivity()).inflate(
                R.layout.license_detail_query_item, parent, false);
            holder = new LicensePointViewHolder();
            holder.idNum = (TextView) convertView.findViewById(R.id.id_num);
            holder.point = (TextView) convertView.findViewById(R.id.point);

            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.violateTime = (TextView) convertView.findViewById(R.id.violate_time);
            holder.reason = (TextView) convertView.findViewById(R.id.reason);
            holder.topLine = convertView.findViewById(R.id.top_line);
            convertView.setTag(holder);
        } else {
            holder = (LicensePointViewHolder) convertView.getTag();
        }

        // Only the first row shows the top divider; set on every bind because a recycled row may
        // come from another position.
        holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.reason.setText(item.reason);
        holder.idNum.setText(item.car_number);
        // A zero point value hides the point text; any other value, negative included, is
        // formatted into license_item_point.
        if (item.point == 0) {
            holder.point.setVisibility(View.GONE);
        } else {
            // Visibility is reset explicitly because a recycled row may have been hidden for a
            // zero item.
            holder.point.setVisibility(View.VISIBLE);
            holder.point.setText(outer.getString(R.string.license_item_point, item.point));
        }

        holder.violateTime.setText(AppUtils.formatTimestamp(item.violate_time,
            "yyyy\u5e74MM\u6708dd\u65e5"));
        holder.time.setText(AppUtils.formatTimestamp(item.time, "yyyy\u5e74MM\u6708dd\u65e5"));

        return convertView;
    }

}
