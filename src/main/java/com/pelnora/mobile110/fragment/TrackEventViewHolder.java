package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.TrackPosPoint;

/**
 * Row views of the track event list, kept in each row's tag; point is the event bound last.
 */
class TrackEventViewHolder {
    TextView timeView;
    ImageView imageView;
    TextView addressView;
    TextView descView;
    ImageView tipView;
    ImageView eleView;
    ImageView eventInfoView;
    TrackPosPoint point;
}
