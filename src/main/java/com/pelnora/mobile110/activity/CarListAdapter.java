/*
 * ListView adapter that draws WZCXCarListActivity.carList. It reads the activity's list on every
 * call rather than keeping a copy, so the activity must call notifyDataSetChanged after changing
 * it. Each row is inflated once from wzcx_list_item, and its views are cached in a CarViewHolder
 * stored as the row's tag for recycled rows to reuse. A row shows the plate, the untreated count,
 * the money and the points, plus an owner marker, and switches between the record and no-record
 * views by the untreated count.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.common.CarBean;

class CarListAdapter extends BaseAdapter {


    final WZCXCarListActivity activity;

    CarListAdapter(WZCXCarListActivity activity) {
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return activity.carList == null ? 0 : activity.carList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null list or an out-of-range position; getView then returns early.
        return activity.carList == null || i < 0 || i >= activity.carList.size() ? null : activity.carList
                .get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a particular car.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarBean bean = (CarBean) getItem(i);
        if (bean == null) {
            return null;
        }
        CarViewHolder holder;
        View convertView = view;
        // Only a new row pays for inflation and the findViewById lookups; recycled rows read the
        // holder back through getTag.
        if (convertView == null) {
            holder = new CarViewHolder(activity);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.wzcx_list_item, viewGroup, false);
            holder.plateView = (TextView) convertView.findViewById(R.id.wzcx_card_number);
            holder.countView = (TextView) convertView.findViewById(R.id.wzcx_count);
            holder.moneyView = (TextView) convertView.findViewById(R.id.wzcx_money);
            holder.pointView = (TextView) convertView.findViewById(R.id.wzcx_point);
            holder.recordView = convertView.findViewById(R.id.wzcx_card_have_record);
            holder.noRecordView = convertView.findViewById(R.id.wzcx_card_no_record);
            holder.errorView = convertView.findViewById(R.id.wzcx_error);
            holder.ownerView = convertView.findViewById(R.id.wzcx_card_owner);
            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }

        // Every field is set again on each bind, because a recycled holder still carries the
        // previous car's values.
        holder.car = bean;
        holder.plateView.setText(bean.plateNo);
        holder.countView.setText(String.valueOf(bean.totalUntreated));
        holder.moneyView.setText(bean.totalMoneyStr);
        holder.pointView.setText(bean.totalPointStr);
        holder.ownerView.setVisibility(bean.isOwner ? View.VISIBLE : View.GONE);
        // For example, totalUntreated 0 shows the no-record view and hides the record view, while
        // 3 does the opposite.
        if (bean.totalUntreated == 0) {
            holder.recordView.setVisibility(View.GONE);
            holder.noRecordView.setVisibility(View.VISIBLE);
        } else {
            holder.recordView.setVisibility(View.VISIBLE);
            holder.noRecordView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
