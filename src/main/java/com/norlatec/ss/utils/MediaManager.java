/*
 * Plays one audio file at a time through a single shared MediaPlayer. Each new call resets the
 * player, which stops any clip in progress, before it loads and starts the next.
 */
package com.norlatec.ss.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放语音消息；同一时间只放一条，点下一条时停止上一条。
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns the player to its idle state, and only then does setDataSource accept
            // a new file.
            mediaPlayer.reset();
        }
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so the calling thread waits until the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
