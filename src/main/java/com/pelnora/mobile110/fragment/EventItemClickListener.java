/*
 * Reports a tapped track event row to the TrackEventListFragment's listener, taking the point from
 * the row's view holder rather than from the adapter position.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.model.TrackPosPoint;

/**
 * 事件被点击
 */
class EventItemClickListener implements AdapterView.OnItemClickListener {

    final TrackEventListFragment fragment;

    EventItemClickListener(TrackEventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows built by TrackEventAdapter carry a TrackEventViewHolder tag, so any other view
        // is ignored; the holder's point is the one the last getView bound to that row.
        if (view != null && view.getTag() != null && view.getTag() instanceof TrackEventViewHolder) {
            TrackEventViewHolder holder = (TrackEventViewHolder) view.getTag();
            TrackPosPoint pos = holder.point;
            if (fragment.listener != null) {
                fragment.listener.onEventSelected(pos);
            }
        }
    }
}
