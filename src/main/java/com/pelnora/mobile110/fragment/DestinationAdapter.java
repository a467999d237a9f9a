/*
 * List adapter that renders WalkCarDestination entries as search_item rows showing name and
 * address. It reads the list it was given at construction, so callers mutate that same list and
 * then call notifyDataSetChanged. In history mode each freshly inflated row gets the history icon.
 * Each row's view holder keeps the bound destination so a click handler can read it back from the
 * row tag.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.WalkCarDestination;

import java.util.ArrayList;

class DestinationAdapter extends BaseAdapter {

    /**
     * Shared with the owning fragment rather than copied; a null list reads as empty.
     */
    private ArrayList<WalkCarDestination> destinations;

    private Context context;

    private boolean historyMode;

    public DestinationAdapter(Context context, ArrayList<WalkCarDestination> destinations, boolean historyMode) {
        this.context = context;
        this.destinations = destinations;
        this.historyMode = historyMode;
    }

    @Override
    public int getCount() {
        return destinations != null ? destinations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Negative or out-of-range positions yield null instead of throwing.
        if (destinations != null && position < destinations.size() && position >= 0) {
            return destinations.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalkCarDestination dest = (WalkCarDestination) getItem(position);
        if (dest == null) {
            convertView = null;
        }
        else {
            DestinationViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
                holder = new DestinationViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.search_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.search_item_name);
                holder.addressView = (TextView) convertView.findViewById(R.id.search_item_address);

                // The icon is set only at inflate time; a recycled row keeps it, which matches
                // because one adapter instance never changes mode.
                if (historyMode) {
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.search_history_item_icon));
                }
                convertView.setTag(holder);
            }
            else {
                holder = (DestinationViewHolder) convertView.getTag();
            }

            holder.addressView.setText(dest.address);
            holder.nameView.setText(dest.name);
            // Stored so onItemClick can recover the destination from the row's tag.
            holder.destination = dest;
        }
        return convertView;
    }
}
