package com.pelnora.mobile110.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnora.mobile110.R;

import java.util.List;

/**
 * Rows of nearby places: name and address.
 */
public class PoiListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PoiInfo> pois;

    public PoiListAdapter(Context context, List<PoiInfo> pois) {
        this.context = context;
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois == null ? 0 : pois.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.poi_list_item, parent, false);
        }
        PoiInfo poi = getItem(position);
        ((TextView) view.findViewById(R.id.poi_name)).setText(poi.name);
        ((TextView) view.findViewById(R.id.poi_address)).setText(poi.address);
        return view;
    }
}
