package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.HistoryTrackFragment;

/**
 * One move's track (own or a friend's), opened from the track list and from trip pushes.
 */
public class TrackHistoryActivity extends TActivity {

    private HistoryTrackFragment trackFragment;

    public static void start(Context context, String moveId, int eventId) {
        Intent intent = new Intent(context, TrackHistoryActivity.class);
        intent.putExtra("key_move_id", moveId);
        intent.putExtra("key_event_id", eventId);
        launch(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragment_container);
        Bundle args = new Bundle();
        args.putString("key_move_id", getIntent().getStringExtra("key_move_id"));
        args.putInt("map_level", 17);
        trackFragment = new HistoryTrackFragment();
        trackFragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.container, trackFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event panel closes first; only then does back leave the screen.
        if (trackFragment != null && trackFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
