/*
 * Prepares the player in normal window mode with an empty title, starts it at once, and releases
 * all JZVideoPlayer instances in onPause, so playback stops whenever the screen is left or
 * covered.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

/**
 * Plays the video of extra videoUrl, with the cover of extra imgUrl until it starts.
 */
public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandard video_player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        video_player.setUp(getIntent().getStringExtra("videoUrl"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(video_player.thumbImageView);
        video_player.startVideo();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player has consumed the key itself, for example to leave
        // full screen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
