/*
 * Shows one row per entry of the fragment's sections list, with each row's text set to that
 * section's index name. It reads the fragment's list on every call, so changes to that list appear
 * on the next redraw. Rows are recycled through the view tag, which holds the row's TextView.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.CityListSection;

class CityIndexAdapter extends BaseAdapter {

    final CityListFragment fragment;

    CityIndexAdapter(CityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.sections.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing, and getView checks for that
        // null.
        return (position >= 0 && position < fragment.sections.size()) ? fragment.sections.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityListSection section = (CityListSection) getItem(position);
        if(section == null) {
            return null;
        }

        View view = convertView;
        TextView textView;
        // A row is inflated only when no recycled view is passed in. Its TextView is stored as the
        // tag, so a reused row skips findViewById.
        if(view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.crime_filter_city_index_item, parent, false);
            textView = (TextView) view.findViewById(R.id.text);
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }

        textView.setText(section.indexName);
        return view;
    }

}
