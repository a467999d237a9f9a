/*
 * Adapter for the violation point rows of LicenseDetailFragment, reading the owner's pointItems
 * list on every call. Changes to that list show only after notifyDataSetChanged. Row views are
 * reused through a PointViewHolder stored as the view's tag, so findViewById runs once per
 * inflated row.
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

class LicensePointAdapter extends BaseAdapter{
    final LicenseDetailFragment owner;

    LicensePointAdapter(LicenseDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows before pointItems is created.
        return owner.pointItems != null ? owner.pointItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a null list give null instead of throwing.
        return owner.pointItems != null && position >= 0 && position < owner.pointItems.size()
                ? owner.pointItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LicensePointItem each = (LicensePointItem) getItem(position);
        if(each == null) {
            return null;
        }
        // A new row is inflated and its child views are cached in a holder only when there is no
        // recycled view. Recycled views already carry a holder in their tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.license_detail_my_item, parent, false);
            PointViewHolder vh = new PointViewHolder();
            vh.carNumberView = (TextView) convertView.findViewById(R.id.id_num);
            vh.pointView = (TextView) convertView.findViewById(R.id.point);
            vh.timeView = (TextView) convertView.findViewById(R.id.time);
            vh.reasonView = (TextView) convertView.findViewById(R.id.reason);
            vh.topLineView = convertView.findViewById(R.id.top_line);
            vh.violateTimeView = (TextView) convertView.findViewById(R.id.violate_time);
            convertView.setTag(vh);
        }
        PointViewHolder holder = (PointViewHolder) convertView.getTag();
        // Only the first row shows the top line. Setting both states is required because recycled
        // views keep whatever visibility they had before.
        holder.topLineView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.reasonView.setText(each.reason);
        holder.carNumberView.setText(each.car_number);
        // A point value of 0 hides the points label. Other values are formatted through the
        // license_item_point string resource.
        if(each.point == 0) {
            holder.pointView.setVisibility(View.GONE);
        }else {
            holder.pointView.setVisibility(View.VISIBLE);
            holder.pointView.setText(owner.getString(R.string.license_item_point, each.point));
        }
        // Both timestamps are shown with the same year-month-day pattern through
        // AppUtils.formatTimestamp.
        holder.violateTimeView.setText(AppUtils.formatTimestamp(each.violate_time, "yyyy年MM月dd日"));
        holder.timeView.setText(AppUtils.formatTimestamp(each.time, "yyyy年MM月dd日"));
        return convertView;
    }
}
