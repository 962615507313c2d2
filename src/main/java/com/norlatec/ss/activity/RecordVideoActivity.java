/*
 * Shares one SurfaceView between camera preview, recording and playback: holding mBtnRecord makes
 * a MediaRecorder write an MP4 into the app's external Movies folder while a Handler tick advances
 * the progress bar and stops at the limit. After a successful stop the record row gives way to
 * play, retake and confirm; play releases the camera so MediaPlayer can draw on the surface,
 * retake deletes the file and reopens the camera, and confirm writes a first-frame JPEG beside the
 * video before returning both paths. onPause releases recorder, player and camera, and onResume
 * reopens the camera.
 */
package com.norlatec.ss.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 按住录制视频（最长 10 秒），松开后可播放、重拍或确定；确定时返回视频路径 path、缩略图路径 imagePath 和 type 0
 */
public class RecordVideoActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.mSurfaceview)
    SurfaceView mSurfaceview;
    @BindView(R.id.mProgress)
    MaterialProgressBar mProgress;
    @BindView(R.id.mLlRecordOp)
    LinearLayout mLlRecordOp;           //播放、重拍、确定
    @BindView(R.id.mBtnPlay)
    Button mBtnPlay;
    @BindView(R.id.mLlRecordBtn)
    LinearLayout mLlRecordBtn;
    @BindView(R.id.mTvRecordTip)
    TextView mTvRecordTip;
    @BindView(R.id.mBtnRecord)
    Button mBtnRecord;

    private static final int MAX_PROGRESS = 100;    //每 100ms 前进 1，共 10 秒
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private Camera camera;
    /**
     * Non-null only between a successful prepare in startRecord and stopRecord; the touch listener
     * and onPause use that to tell whether a recording is running.
     */
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * Tracks the surface lifecycle so startPreview waits until the holder has a surface.
     */
    private boolean surfaceReady;
    private String path;                //视频路径
    private final Handler handler = new Handler();
    /**
     * Each tick adds 1 and reschedules itself 100 ms later; at the 100th tick, about 10 seconds
     * in, it calls stopRecord instead, which also cancels further ticks.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            mProgress.setProgress(mProgress.getProgress() + 1);
            if (mProgress.getProgress() >= MAX_PROGRESS) {
                stopRecord();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        ButterKnife.bind(this);
        mProgress.setMax(MAX_PROGRESS);
        mSurfaceview.getHolder().addCallback(this);
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN starts a recording; lifting or cancelling stops it only if one is
                // still running, since the timer may already have stopped it at 10 seconds and
                // cleared mediaRecorder.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        && mediaRecorder != null) {
                    stopRecord();
                }
                return true;
            }
        });
        // Without both permissions the request goes out here, and the camera then opens in
        // onRequestPermissionsResult.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    private boolean hasPermissions() {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks both permissions instead of reading grantResults; if either is still denied the
        // screen closes.
        if (hasPermissions()) {
            openCamera();
        } else {
            showToast("需要相机和录音权限才能拍摄");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera after onPause released it; openCamera returns early when a camera is
        // already open, so this and the permission callback do not open it twice.
        if (hasPermissions()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping an active recording first lets stopRecord release the recorder and relock the
        // camera before releaseCamera frees it.
        if (mediaRecorder != null) {
            stopRecord();
        }
        stopPlay();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    private void openCamera() {
        if (camera == null) {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            startPreview();
        }
    }

    private void startPreview() {
        // Called from both openCamera and surfaceCreated, so whichever of the two happens second
        // actually starts the preview.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(mSurfaceview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            showToast("相机打开失败");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecord() {
        // Each recording gets a new file named by the current milliseconds, for example 123.mp4 in
        // the app's Movies folder.
        path = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // unlock lets MediaRecorder take over the camera; the failure path below and stopRecord
        // both call camera.lock to take it back.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        // MediaRecorder needs the sources set before the output format, and the encoders and size
        // after it, so these calls must keep this order.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(640, 480);
        // 2 * 1024 * 1024 is 2,097,152 bits per second.
        mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        // Tags the file with a 90-degree rotation to match the preview turned by
        // setDisplayOrientation(90).
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setPreviewDisplay(mSurfaceview.getHolder().getSurface());
        mediaRecorder.setOutputFile(path);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            showToast("录制失败");
            return;
        }
        mediaRecorder.start();
        mProgress.setProgress(0);
        mTvRecordTip.setText("松开结束");
        // The first tick comes 100 ms after start, so the bar counts from 0 to 100 over about 10
        // seconds.
        handler.postDelayed(progressRunnable, 100);
    }

    private void stopRecord() {
        handler.removeCallbacks(progressRunnable);
        mTvRecordTip.setText("按住拍摄");
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            //按下即松开时还没有数据，stop 会失败
            new File(path).delete();
            showToast("录制时间太短");
            return;
        } finally {
            // The finally block runs on both the success path and the too-short path with its
            // early return, so the recorder is released and the camera relocked either way.
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
        // Only a successful stop reaches here and swaps the record button row for play, retake and
        // confirm.
        mLlRecordBtn.setVisibility(View.GONE);
        mLlRecordOp.setVisibility(View.VISIBLE);
    }

    private void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.mBtnPlay, R.id.mBtnCancle, R.id.mBtnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnPlay:
                //相机占用预览画面，播放前先释放
                stopPlay();
                releaseCamera();
                // Each press builds a new player, the earlier one having been released by stopPlay
                // above.
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setDisplay(mSurfaceview.getHolder());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    showToast("播放失败");
                }
                break;
            case R.id.mBtnCancle:
                stopPlay();
                // Retake deletes the recorded file, resets the bar and reopens the camera so the
                // preview returns on the surface.
                new File(path).delete();
                mProgress.setProgress(0);
                mLlRecordOp.setVisibility(View.GONE);
                mLlRecordBtn.setVisibility(View.VISIBLE);
                openCamera();
                break;
            case R.id.mBtnSubmit:
                stopPlay();
                // The thumbnail sits beside the video with the extension swapped, so 123.mp4 gives
                // 123.jpg.
                String imagePath = path.replace(".mp4", ".jpg");
                try {
                    saveThumbnail(imagePath);
                } catch (IOException e) {
                    showToast("保存视频截图失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("path", path);
                intent.putExtra("imagePath", imagePath);
                intent.putExtra("type", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    //取视频第一帧存为 jpg
    private void saveThumbnail(String imagePath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        Bitmap bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        FileOutputStream out = new FileOutputStream(imagePath);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
    }
}
