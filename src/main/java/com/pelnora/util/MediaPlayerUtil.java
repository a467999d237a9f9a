/*
 * Plays one sound at a time through a single shared MediaPlayer. play stops and releases any
 * current player, then builds a new one from a network URL or an asset path, starts asynchronous
 * preparation and stores the player. stop tears the stored player down. Buffering, completion and
 * prepared events go to a PlayerCallbackListener wrapping the caller's PlayerCallback.
 */
package com.pelnora.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class MediaPlayerUtil {

  private static MediaPlayer player = null;
  private static int playId = -1;

  public static MediaPlayer play(final Context context, final String src, final PlayerCallback callback) {
    // Any earlier player is stopped before the null check, so play(null) also silences current
    // playback and returns null.
    boolean isPlaying = player != null;
    if (isPlaying) {
      stop();
    }
    if (src == null) {
      return null;
    }

    PlayerCallbackListener callbackListener = new PlayerCallbackListener(callback);
    MediaPlayer newPlayer = new MediaPlayer();
    newPlayer.setOnBufferingUpdateListener(callbackListener);
    newPlayer.setOnCompletionListener(callbackListener);
    newPlayer.setOnPreparedListener(callbackListener);
    String srcLower = src.toLowerCase();
    try {
      if (srcLower.startsWith("http://") || srcLower.startsWith("https://") || srcLower.startsWith("ftp://")) {
        newPlayer.setDataSource(context, Uri.parse(src));
      } else {
        AssetFileDescriptor afd = context.getAssets().openFd(src);
        try {
          newPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
          afd.close();
        }
      }
      newPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
      // On IOException the new player is released and null is returned. The shared field stays
      // null because stop has already cleared it.
      newPlayer.release();
      return null;
    }
    player = newPlayer;
    return newPlayer;
  }

  public static void stop() {
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
  }
}
