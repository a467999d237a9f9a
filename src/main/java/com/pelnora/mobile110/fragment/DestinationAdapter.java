package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.model.WalkCarDestination;

import java.util.List;

/**
 * Keeps the caller's list, not a copy; callers change it and then call notifyDataSetChanged.
 */
class DestinationAdapter extends BaseAdapter {

    final List<WalkCarDestination> destinations;
    final Context context;
    final boolean historyMode;

    DestinationAdapter(Context context, List<WalkCarDestination> destinations, boolean historyMode) {
        this.context = context;
        this.destinations = destinations;
        this.historyMode = historyMode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return destinations != null ? destinations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position must lie between 0 and getCount() minus 1.
        return destinations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DestinationViewHolder holder;
        if (convertView == null) {
            // Rows are bare TextViews; only nameView is set in the holder, so icon and addressView
            // stay null.
            TextView nameView = new TextView(context);
            holder = new DestinationViewHolder();
            holder.nameView = nameView;
            convertView = nameView;
            convertView.setTag(holder);
        } else {
            holder = (DestinationViewHolder) convertView.getTag();
        }

        // the holder carries the destination so that item clicks can read it from the tag
        WalkCarDestination destination = destinations.get(position);
        holder.destination = destination;
        holder.nameView.setText(destination.name);
        return convertView;
    }

}
