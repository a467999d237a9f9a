/*
 * Feeds the fragment's cars list to a ListView and reads that list live on every call, so the
 * fragment only has to call notifyDataSetChanged after changing it. Rows are recycled through a
 * CarViewHolder kept in each row's tag. Every unbind button shares the fragment's unbindListener,
 * which finds its car from the button's tag.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserCarInfo;

class CarListAdapter extends BaseAdapter{
   final UserCarListFragment fragment;
    CarListAdapter(UserCarListFragment fragment1)
    {
        fragment=fragment1;
    }
    @Override
    public int getCount() {
        // A list that onActivityCreated has not yet created counts as empty.
        return fragment.cars != null ? fragment.cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position out of range, or a missing list, gives null instead of throwing.
        return fragment.cars != null && position >= 0 && position < fragment.cars.size() ? fragment.cars.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserCarInfo car = (UserCarInfo) getItem(position);
        if (car == null) {
            return null;
        }
        CarViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.user_add_car_list_item, parent, false);
            holder = new CarViewHolder(fragment);
            holder.carNo = (TextView) convertView.findViewById(R.id.car_no);
            holder.unbindButton = convertView.findViewById(R.id.btn_unbind);
            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }
        holder.carNo.setText(car.car_no);
        // The tag is rewritten on every bind because a recycled row may now show another car;
        // UnbindClickListener reads it to know which car to unbind.
        holder.unbindButton.setTag(car);
        holder.car = car;
        holder.unbindButton.setOnClickListener(fragment.unbindListener);
        return convertView;
    }
}
