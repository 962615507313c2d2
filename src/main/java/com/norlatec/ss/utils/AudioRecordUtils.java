/*
 * Records microphone audio as AMR narrow-band into a timestamped file under the app's files/voice
 * directory. startRecord prepares and starts a MediaRecorder and then calls updateMicStatus, which
 * reports the level and elapsed time and reposts itself on a main-thread handler every 100 ms.
 * stopRecord takes one last reading, cancels the pending repost, stops and releases the recorder,
 * and passes the path to onStop. The listener must be set before startRecord, because both
 * callbacks call it directly.
 */
package com.norlatec.ss.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.norlatec.ss.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * 录音：录到应用目录下的 amr 文件，录音中每 100ms 通过 onUpdate 报告分贝和已录时长(ms)，停止时通过 onStop 给出文件路径。
 */
public class AudioRecordUtils {
    /**
     * Delay in milliseconds between two level reports.
     */
    private static final int SPACE = 100;

    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void startRecord() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "voice");
        dir.mkdirs();
        // The name is the current wall-clock time in ms, so two recordings in the same millisecond
        // would share a file.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(filePath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // 无麦克风或无录音权限
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // The clock starts only after start has succeeded, so reported times count from real
        // recording, and elapsedRealtime does not jump when the user changes the device clock.
        startTime = SystemClock.elapsedRealtime();
        updateMicStatus();
    }

    /**
     * 停止录音，不返回值；录音失败或太短(录不到数据)时不回调 onStop。
     */
    public void stopRecord() {
        // Null when startRecord failed or was never called, so there is nothing to stop.
        if (mediaRecorder == null) return;
        updateMicStatus();
        // updateMicStatus just posted another tick, so it is removed here to keep the timer from
        // reading the recorder after it is released below.
        handler.removeCallbacks(updateStatusTimer);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 按下即松开，没录到数据
            new File(filePath).delete();
            return;
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        audioStatusUpdateListener.onStop(filePath);
    }

    private void updateMicStatus() {
        double ratio = mediaRecorder.getMaxAmplitude();
        // getMaxAmplitude returns the peak since the previous call. For example 1000 gives 20 ×
        // log10(1000) = 60 dB, and readings of 1 or less map to 0 so log10 never sees zero.
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
        handler.postDelayed(updateStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }
}
