package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveTracks;
import com.pelnora.mobile110.model.TrackHistory;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.TracksRequest;
import com.pelnora.util.StringUtil;

import java.util.ArrayList;

/**
 * 行程记录: the user's own moves, or a friend's (user id extra), newest first, paged by the last
 * move id; a row opens its track.
 */
public class MoveTracksActivity extends TActivity implements DataStatusListener, AdapterView.OnItemClickListener {

    View loadingView;
    private ListView listView;
    private View moreView;
    private TrackHistoryAdapter adapter;
    private final ArrayList<TrackHistory> tracks = new ArrayList<TrackHistory>();
    private TracksRequest request;
    private String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, MoveTracksActivity.class);
        intent.putExtra("key_user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_move_tracks);
        userId = getIntent().getStringExtra("key_user_id");
        loadingView = findViewById(R.id.loading);
        listView = (ListView) findViewById(R.id.list_view);
        moreView = findViewById(R.id.move_tracks_more);
        adapter = new TrackHistoryAdapter(this, tracks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        moreView.setOnClickListener(v -> {
            loadingView.setVisibility(View.VISIBLE);
            loadTracks(tracks.isEmpty() ? "" : tracks.get(tracks.size() - 1).move_info.move_id);
        });
        findViewById(R.id.move_tracks_refresh).setOnClickListener(new MoveTracksSearchClickListener(this));
        loadingView.setVisibility(View.VISIBLE);
        loadTracks("");
    }

    /**
     * An empty last move id loads the first page and replaces the list.
     */
    void loadTracks(String lastMoveId) {
        if (request != null) {
            request.cancel();
        }
        request = new TracksRequest(this, userId, lastMoveId);
        request.addListener(this);
        request.startDirect();
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int errorCode) {
        loadingView.setVisibility(View.GONE);
        if (status != 0) {
            showToast(R.string.request_tracks_fail);
            return;
        }
        MoveTracks result = request.getTracks();
        if (StringUtil.isEmpty(request.getLastMoveId())) {
            tracks.clear();
        }
        if (result.moves != null) {
            tracks.addAll(result.moves);
        }
        adapter.notifyDataSetChanged();
        moreView.setVisibility(result.has_more ? View.VISIBLE : View.GONE);
        findViewById(R.id.move_tracks_empty).setVisibility(tracks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TrackHistory track = (TrackHistory) adapter.getItem(position);
        if (track != null && track.move_info != null) {
            TrackHistoryActivity.start(this, track.move_info.move_id, 0);
        }
    }

    @Override
    protected void onDestroy() {
        adapter.recycleBitmaps();
        super.onDestroy();
    }
}
