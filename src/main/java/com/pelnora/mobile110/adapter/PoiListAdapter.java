package com.pelnora.mobile110.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.pelnora.mobile110.R;

import java.util.List;

/**
 * Rows of nearby places: name and address.
 */
public class PoiListAdapter extends ListRowAdapter<PoiInfo> {

    public PoiListAdapter(Context context, List<PoiInfo> pois) {
        super(context, pois, R.layout.poi_list_item);
    }

    @Override
    protected void bindRow(View view, PoiInfo poi) {
        ((TextView) view.findViewById(R.id.poi_name)).setText(poi.name);
        ((TextView) view.findViewById(R.id.poi_address)).setText(poi.address);
    }
}
