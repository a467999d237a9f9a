/*
 * Adapts MediaPlayer listener events to a PlayerCallback. Preparation notifies the callback and
 * then starts playback, completion reports the finish, and buffering updates are ignored. A null
 * callback only skips the notifications.
 */
package com.pelnora.util;

import android.media.MediaPlayer;

class PlayerCallbackListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener{

    private PlayerCallback callback;

    public PlayerCallbackListener(PlayerCallback callback){
        this.callback = callback;
    }

    // implement OnBufferingUpdateListener
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    // implement OnCompletionListener
    @Override
    public void onCompletion(MediaPlayer mp) {
        if(callback != null){
            callback.onPlayFinished();
        }
    }

    // implement OnPreparedListener
    @Override
    public void onPrepared(MediaPlayer mp) {
        if(callback != null){
            callback.onPlayPrepared();
        }
        mp.start();
    }
}
