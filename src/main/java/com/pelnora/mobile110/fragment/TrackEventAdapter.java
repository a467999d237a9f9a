/*
 * Renders the track's event list and owns the shared voice-playback state. getView fills a
 * recycled TrackEventViewHolder for each row, choosing the timeline icon by position and the info
 * button by file type. PlayClickListener, PlaybackCallback and TextInfoClickListener read and
 * write the package-visible context, moveInfo, playingTag and playingDrawable fields. Because rows
 * are recycled, getView re-binds the playing animation by comparing each row's file id with
 * playingTag.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveInfo;
import com.pelnora.mobile110.model.TrackPosPoint;
import com.pelnora.util.AppUtils;
import com.pelnora.util.MediaPlayerUtil;
import com.pelnora.util.PlayerCallback;
import com.pelnora.util.StringUtil;

import java.util.ArrayList;

class TrackEventAdapter extends BaseAdapter {

    Context context;
    private ArrayList<TrackPosPoint> events;
    MoveInfo moveInfo;

    PlayerCallback playCallback = new PlaybackCallback(this);
    /**
     * Holds the file id of the clip being played. PlayClickListener sets it, and either it or
     * PlaybackCallback clears it; getView matches it against each row.
     */
    String playingTag;
    /**
     * Holds the wave animation of the playing row. getView reassigns it when that row is rebound,
     * so a later stop targets the drawable now on screen.
     */
    AnimationDrawable playingDrawable;

    private View.OnClickListener playClickListener = new PlayClickListener(this);
    private View.OnClickListener textClickListener = new TextInfoClickListener(this);

    public TrackEventAdapter(Context context, ArrayList<TrackPosPoint> events, MoveInfo moveInfo) {
        this.context = context;
        this.events = events;
        this.moveInfo = moveInfo;
    }

    /**
     * Does nothing unless a clip is playing. Otherwise it stops the player and runs the finish
     * path, so the tag and animation are reset as if the clip had ended.
     */
    public void stopPlayback() {
        if (!StringUtil.isEmpty(playingTag)) {
            MediaPlayerUtil.stop();
            playCallback.onPlayFinished();
        }
    }

    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || events == null || position >= events.size()) {
            return null;
        }
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackPosPoint event = (TrackPosPoint) getItem(position);
        if (event == null) {
            convertView = null;
        }
        else {
            TrackEventViewHolder holder = null;
            // A new row inflates the layout and caches its child views in a holder stored as the
            // view's tag; a recycled row reuses that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.track_history_event_list_item, parent, false);
                holder = new TrackEventViewHolder();
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.addressView = (TextView) convertView.findViewById(R.id.address);
                holder.descView = (TextView) convertView.findViewById(R.id.desc);
                holder.tipView = (ImageView) convertView.findViewById(R.id.tip);
                holder.eleView = (ImageView) convertView.findViewById(R.id.ele);
                holder.eventInfoView = (ImageView) convertView.findViewById(R.id.event_info);

                convertView.setTag(holder);
            }
            else {
                holder = (TrackEventViewHolder) convertView.getTag();
            }

            // The point is stored on the holder so that EventItemClickListener can read the
            // clicked event back from the view's tag.
            holder.point = event;

            // 设置时间、电、地址
            if (event.pos != null) {
                holder.timeView.setText(AppUtils.formatTimestamp(event.pos.time, "HH:mm"));
                holder.addressView.setText(AppUtils.defaultIfEmpty(event.pos.loc_name, ""));

                // Rounds ele to the nearest tenth for the image level: ele 47 gives (47+5)/10 = 5,
                // and ele 44 gives 49/10 = 4.
                holder.eleView.setImageLevel((event.pos.ele + 5) / 10);
                if (position == 0 && event.event_type == 0) {
                    holder.eleView.setVisibility(View.GONE);
                }
                else {
                    holder.eleView.setVisibility(View.VISIBLE);
                }
            }
            else {
                // Without a position every positional field is blanked, since a recycled row may
                // still show another event's values.
                holder.eleView.setVisibility(View.GONE);
                holder.addressView.setText("");
                holder.timeView.setText("");
            }

            // 设置图标
            if (position == 0 && event.event_type == 100) {
                // The icon is chosen in order. A first row of type 100 takes the end icon, even
                // when it is also the last row. Otherwise the last row takes a start icon, using
                // the top variant when it is the only row. In TrackEventListFragment's reversed
                // list, the last row is the earliest kept point.
                holder.imageView.setImageResource(R.drawable.track_history_event_item_icon_end);
            }
            else if (position == events.size() - 1) { // 最后一项
                if (events.size() == 1) {
                    holder.imageView.setImageResource(R.drawable.track_history_event_item_icon_start_top);
                }
                else {
                    holder.imageView.setImageResource(R.drawable.track_history_event_item_icon_start);
                }
            }
            else if (position == 0) {
                holder.imageView.setImageResource(R.drawable.track_history_event_item_icon_ing_top);
            }
            else {
                holder.imageView.setImageResource(R.drawable.track_history_event_item_icon_ing);
            }

            // 设置事件
            if (event.event_type == 101) {
                holder.tipView.setVisibility(View.VISIBLE);
            }
            else {
                holder.tipView.setVisibility(View.GONE);
            }
            holder.descView.setText(event.event_desc);

            // 设置文字信息
            holder.eventInfoView.setVisibility(View.INVISIBLE);
            // The button was hidden just above because rows are recycled. File type 4 with text
            // shows it and puts the text in the tag for TextInfoClickListener.
            if (event.file_type == 4 && !StringUtil.isEmpty(event.text)) {
                holder.eventInfoView.setImageResource(R.drawable.track_event_list_text_info);
                holder.eventInfoView.setVisibility(View.VISIBLE);
                holder.eventInfoView.setOnClickListener(textClickListener);
                holder.eventInfoView.setTag(event.text);
            }

            // 设置语音
            if (event.file_type == 2 && !StringUtil.isEmpty(event.file_id)) {
                holder.eventInfoView.setVisibility(View.VISIBLE);
                holder.eventInfoView.setOnClickListener(playClickListener);
                holder.eventInfoView.setTag(event.file_id);
                holder.eventInfoView.setImageResource(R.drawable.track_event_list_item_vol);
                // The cast relies on the vol drawable being an animation. setImageResource may
                // give a fresh instance, so a row matching playingTag restarts the wave and
                // becomes playingDrawable; other rows stop on frame 0.
                AnimationDrawable wave = (AnimationDrawable) holder.eventInfoView.getDrawable();
                if (playingTag != null && playingTag.equals(event.file_id)) {
                    wave.start();
                    playingDrawable = wave;
                }
                else {
                    wave.stop();
                    wave.selectDrawable(0);
                }
            }
        }
        return convertView;
    }
}
