/*
 * On completion, rewinds the MediaPlayer to position 0, so a later start plays from the beginning
 * instead of the end.
 */
package com.pelnora.mobile110.activity;

import android.media.MediaPlayer;

class LoopPlaybackListener implements MediaPlayer.OnCompletionListener {
    
    final MipcaActivityCapture activity;
    
    LoopPlaybackListener(MipcaActivityCapture capture)
    {
        activity = capture;
    }
    
    public void onCompletion(MediaPlayer mediaPlayer)
    {
        mediaPlayer.seekTo(0);
    }
}
