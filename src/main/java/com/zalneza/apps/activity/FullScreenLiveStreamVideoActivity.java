package com.zalneza.apps.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.lib.customview.CustomVideoLayout;

import bradatra.zalneza.android.R;

/**
 * Plays "videoUrl" full screen in landscape from "videoCurrentPosition". Leaving, by the player's
 * full-screen button or by Back, returns result 101 with the position reached.
 */
public class FullScreenLiveStreamVideoActivity extends BaseActivity {
    private CustomVideoLayout videoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player view counts itself full screen by this orientation.
        if (getIntent().getBooleanExtra("isFullScreen", false)) {
            // Without the extra, the screen keeps its current orientation, and the player view
            // decides full screen from it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentView(R.layout.activity_full_screen_live_stream_video);
        videoLayout = findViewById(R.id.custom_video_layout);
        // The video fills the whole screen height.
        videoLayout.setVideoHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a position, playback starts at 0.
        videoLayout.playVideo(getIntent().getStringExtra("videoUrl"), getIntent().getIntExtra("videoCurrentPosition", 0));
    }

    @Override
    public void onBackPressed() {
        // super is never called. Leaving goes through the player's full-screen toggle, which sets
        // the result.
        videoLayout.toggleFullScreen();
    }
}
