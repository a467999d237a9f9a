/*
 * Supplies a sectioned city list to SectionedListAdapter from the fragment's shared sections list.
 * Each section gives one header row with its index name and as many item rows as its count field,
 * taken from cityItems. The base class asks for the section count, the per-section counts and the
 * item and header views, and each answer is read from the fragment's current data. The one row
 * whose city name equals the fragment's keyword shows a selected mark.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.adapter.SectionedListAdapter;
import com.pelnora.mobile110.model.CityListContract;
import com.pelnora.mobile110.model.CityListSection;

class CityListAdapter extends SectionedListAdapter {

    final CityListFragment fragment;

    CityListAdapter(CityListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This bounds-checked lookup returns null for an index outside sections, which
     * getSectionHeaderView checks for.
     */
    private CityListSection getSection(int sectionIndex) {
        return (sectionIndex >= 0 && sectionIndex < fragment.sections.size()) ? fragment.sections.get(sectionIndex) : null;
    }

    @Override
    public int getSectionCount() {
        return fragment.sections.size();
    }

    @Override
    public int getCountForSection(int sectionIndex) {
        // The row count comes from the section's count field, not from cityItems.size(). An
        // out-of-range section gives zero rows.
        return (sectionIndex >= 0 && sectionIndex < fragment.sections.size()) ? fragment.sections.get(sectionIndex).count : 0;
    }

    @Override
    public long getSectionItemId(int sectionIndex, int posInSection) {
        // Ids are unique only within a section: item 0 of section 0 and item 0 of section 2 both
        // get id 0.
        return posInSection;
    }

    @Override
    public Object getSectionItem(int sectionIndex, int posInSection) {
        if(sectionIndex >= 0 && sectionIndex < fragment.sections.size()) {
            CityListSection section = fragment.sections.get(sectionIndex);
            // The position is checked against count before cityItems is indexed, so count must not
            // be larger than the size of cityItems.
            return (posInSection >= 0 && posInSection < section.count) ? section.cityItems.get(posInSection) : null;
        } else {
            return null;
        }
    }

    @Override
    public View getItemView(int sectionIndex, int posInSection, View convertView, ViewGroup parent) {
        CityListContract.CityItem item = (CityListContract.CityItem) getSectionItem(sectionIndex, posInSection);
        if(item == null) {
            return null;
        }

        View view = convertView;
        CityListViewHolder holder;
        // A new row gets a holder with its name and selected-mark views. A recycled row takes its
        // holder back from the tag.
        if(view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.crime_filter_city_list_item, parent, false);
            holder = new CityListViewHolder(fragment);
            holder.nameView = (TextView) view.findViewById(R.id.text);
            holder.selectedView = (ImageView) view.findViewById(R.id.selected_sign);
            view.setTag(holder);
        } else {
            holder = (CityListViewHolder) view.getTag();
        }

        holder.nameView.setText(item.name);
        // The holder keeps the city the row now shows, so it stays right after the row is
        // recycled.
        holder.cityName = item.name;
        // The mark is shown only when the item name exactly equals fragment.keyword. A null
        // keyword hides every mark.
        holder.selectedView.setVisibility(item.name.equals(fragment.keyword) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public View getSectionHeaderView(int sectionIndex, View convertView, ViewGroup parent) {
        CityListSection section = getSection(sectionIndex);
        if(section == null) {
            return null;
        }

        View view = convertView;
        TextView textView;
        if(view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.crime_filter_city_section_header, parent, false);
            textView = (TextView) view.findViewById(R.id.text);
            // Header rows use their own layout but cache their TextView in the tag, the same way
            // item rows cache their holder.
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }

        textView.setText(section.indexName);
        return view;
    }
    
}
