/*
 * Toggles voice playback for a track event row. A tap on the row's wave icon stops whatever clip
 * is playing. Unless the tapped icon is the one that was playing, it then starts streaming the
 * clip whose file id is in the view's tag. The playing state lives on TrackEventAdapter and is
 * shared with PlaybackCallback, which clears it when a clip ends.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.api.RequestHelper;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.MediaPlayerUtil;

/**
 * 播放
 */
class PlayClickListener implements View.OnClickListener {

    final TrackEventAdapter adapter;

    PlayClickListener(TrackEventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String fileId = (String) v.getTag();
        ImageView imageView = (ImageView) v;
        if (imageView.getDrawable() != null && imageView.getDrawable() instanceof AnimationDrawable) {

            if (adapter.playingDrawable != null && adapter.playingDrawable.isRunning()) {
                adapter.playingDrawable.stop();
                adapter.playingDrawable.selectDrawable(0);

                MediaPlayerUtil.stop();
                adapter.playingTag = "";
                // This identity check makes the icon a toggle: a tap on the icon that was playing
                // only stops it. A tap on another row falls through and starts that row's clip.
                if (adapter.playingDrawable == imageView.getDrawable()) {
                    return;
                }
            }

            adapter.playingTag = fileId;
            String url = String.format(ServerUrls.buildUrl("file/%s"), fileId);
            url = RequestHelper.appendCommonParams(url);

            adapter.playingDrawable = (AnimationDrawable) imageView.getDrawable();
            adapter.playingDrawable.start();

            MediaPlayerUtil.play(adapter.context, url, adapter.playCallback);
        }
    }
}
