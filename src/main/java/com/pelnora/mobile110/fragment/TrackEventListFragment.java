/*
 * Shows a track's events in a list and relays taps and close clicks to a TrackEventCallback. The
 * track can be set before or after the view exists. When there is a view, setTrackHistory builds
 * the list at once. Otherwise onActivityCreated builds it, after onViewCreated has bound the title
 * and list views that updateList needs. Voice playback in the adapter is stopped on pause or on
 * request.
 */
package com.pelnora.mobile110.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.model.TrackPosPoint;

import java.util.ArrayList;

public class TrackEventListFragment extends BaseFragment {

    private TextView titleText;
    private ListView listView;

    private TrackHistory trackHistory;
    /**
     * CloseClickListener2 and EventItemClickListener read this; onDestroy sets it to null, which
     * is why they check it.
     */
    TrackEventCallback listener;
    private TrackEventAdapter adapter;

    public static TrackEventListFragment newInstance() {
        TrackEventListFragment fragment = new TrackEventListFragment();
        return fragment;
    }

    /**
     * Walks pos_track_simple from the end, so the track's last point comes first, and keeps only
     * non-null points with a nonzero event type. For example, types [0, 101, 100] give rows [100,
     * 101].
     */
    private void updateList() {
        ArrayList<TrackPosPoint> list = new ArrayList<TrackPosPoint>();
        if (trackHistory.pos_track_simple != null && trackHistory.pos_track_simple.size() > 0) {
            for (int i = trackHistory.pos_track_simple.size() - 1; i >= 0; i--) {
                TrackPosPoint tp = trackHistory.pos_track_simple.get(i);
                if (tp != null && tp.event_type != 0) {
                    list.add(tp);
                }
            }
        }
        // The title is formatted with the number of kept events, not with the size of the whole
        // track.
        titleText.setText(getString(R.string.track_event_list_title, list.size()));

        adapter = new TrackEventAdapter(getActivity(), list, trackHistory.move_info);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new EventItemClickListener(this));
    }

    public void setListener(TrackEventCallback listener) {
        this.listener = listener;
    }

    public void setTrackHistory(TrackHistory trackHistory) {
        this.trackHistory = trackHistory;

        if (getView() != null) {
            updateList();
        }
    }

    public void stopPlayback() {
        if (adapter != null) {
            adapter.stopPlayback();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (trackHistory != null) {
            updateList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_history_event_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Stops any voice clip so it doesn't keep playing while the fragment is paused.
        if (adapter != null) {
            adapter.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = (TextView) view.findViewById(R.id.title_text);
        listView = (ListView) view.findViewById(R.id.list_view);

        View closeBtn = view.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new CloseClickListener2(this));
    }

}
