package com.pelnora.mobile110.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.widget.MoveTracksImageView;

/**
 * Row views of the move list, kept in each row's tag.
 */
class TrackHistoryViewHolder {
    ImageView avatar;
    TextView start;
    TextView destination;
    TextView time;
    ImageView timeTip;
    TextView current;
    TextView name;
    TextView startTime;
    MoveTracksImageView map;
}
