/*
 * Feeds LicenseHistoryFragment's licenses list to its ListView, one querypoint_list_item row per
 * entry. It reads the fragment's field on every call, so changes made elsewhere appear after
 * notifyDataSetChanged. Rows are recycled with a LicenseItemHolder kept in the view's tag.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.LicenseHistoryData;
import com.pelnora.mobile110.widget.DonutProgress;

class LicenseListAdapter extends BaseAdapter {
    final LicenseHistoryFragment fragment;

    LicenseListAdapter(LicenseHistoryFragment licenseHistoryFragment) {
        this.fragment = licenseHistoryFragment;
    }

    public int getCount() {
        // A null or empty list gives zero rows.
        if (this.fragment.licenses == null || this.fragment.licenses.isEmpty()) {
            return 0;
        }
        return this.fragment.licenses.size();
    }

    public Object getItem(int i) {
        // A null list or an out-of-range index gives null instead of throwing.
        if (this.fragment.licenses == null || i < 0 || i >= this.fragment.licenses.size()) {
            return null;
        }
        return this.fragment.licenses.get(i);
    }

    public long getItemId(int i) {
        // The id is the list index. LicenseHistoryFragment and LicenseItemClickListener rely on
        // this to map clicks back to licenses.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        LicenseHistoryData licenseHistoryData = (LicenseHistoryData) getItem(i);
        if (licenseHistoryData == null) {
            return null;
        }
        LicenseItemHolder holder;
        // A fresh row is inflated and its views are cached in a new holder. A recycled row already
        // carries its holder in the tag.
        if (view == null) {
            LicenseItemHolder newHolder = new LicenseItemHolder(this);
            view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.querypoint_list_item, viewGroup, false);
            newHolder.nameView = (TextView) view.findViewById(R.id.license_name);
            newHolder.scoreView = (TextView) view.findViewById(R.id.left_score);
            newHolder.progressView = (DonutProgress) view.findViewById(R.id.donut_progress);
            newHolder.updateTimeView = (TextView) view.findViewById(R.id.update_time);
            view.setTag(newHolder);
            holder = newHolder;
        } else {
            holder = (LicenseItemHolder) view.getTag();
        }
        holder.nameView.setText(this.fragment.getString(R.string.license_list_item_name, licenseHistoryData.mName));
        holder.scoreView.setText(licenseHistoryData.mLeftScore);
        // mLeftScore must hold a decimal integer, or parseInt throws NumberFormatException. The
        // same value is shown as text and used as progress: "80" displays 80 and sets progress 80.
        int parseInt = Integer.parseInt(licenseHistoryData.mLeftScore);
        holder.updateTimeView.setText(this.fragment.getString(R.string.license_list_item_update_time, licenseHistoryData.mUpdateTime));
        holder.progressView.setProgress(parseInt);
        return view;
    }
}
