/*
 * Plays a network video stream in a SurfaceView, with a loading spinner and a
 * VideoLiveStreamControllerView on top. Playback runs in three callback-driven steps: playVideo
 * sets the data source and listeners and shows the surface, surfaceCreated attaches the display
 * and starts asynchronous preparation, and onPrepared wires the controller and starts playback.
 * The window's keep-screen-on flag follows playback: it is added on start and cleared on pause,
 * completion, surface loss and release. The context is cast to Activity for those flags and for
 * the fullscreen hand-off, which passes the url and the current position to
 * FullScreenLiveStreamVideoActivity.
 */
package com.zalneza.lib.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.FullScreenLiveStreamVideoActivity;

import java.io.IOException;

public class CustomLiveStreamVideoLayout extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, VideoLiveStreamControllerView.MediaPlayerControl {
    protected MediaPlayer player;
    private SurfaceView video_surface;
    private VideoLiveStreamControllerView controller;
    private ProgressBar spinner_video;
    /**
     * True between surfaceCreated and surfaceDestroyed, so reinitPlayer knows when it must attach
     * a still-living surface to the new player itself.
     */
    private boolean surfaceExists;
    private final Context context;
    /**
     * Stored by playVideo for reinitPlayer and the fullscreen intent, and null until playVideo
     * runs.
     */
    private String url;

    public CustomLiveStreamVideoLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomLiveStreamVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CustomLiveStreamVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // In the layout editor no children, player or controller are created, so those fields stay
        // null.
        if (isInEditMode()) {
            return ;
        }
        video_surface = new SurfaceView(context);
        spinner_video = new ProgressBar(context);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        video_surface.setLayoutParams(params);
        // Stays hidden until setVideoHeight or playVideo makes it visible.
        video_surface.setVisibility(GONE);

        LayoutParams params_progress = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params_progress.gravity = Gravity.CENTER;

        spinner_video.setLayoutParams(params_progress);
        spinner_video.setIndeterminate(true);
        spinner_video.setVisibility(GONE);

        addView(video_surface);
        addView(spinner_video);

        video_surface.getHolder().addCallback(this);
        player = new MediaPlayer();
        controller = new VideoLiveStreamControllerView(context);
    }

    public void setVideoHeight(int height) {
        // Zero means a third of the screen height, so 1920 px gives 640 px. The controller is
        // given the same height.
        if (height==0) {
            height = (ZalnezaApplication.getInstance().getScreenHeight()/ 3);
        }
        video_surface.setVisibility(View.VISIBLE);
        video_surface.getLayoutParams().height = height;

        controller.setHeight(height);
    }

    public void setVideoControllerHeight(int height) {
        if (height==0) {
            height = (ZalnezaApplication.getInstance().getScreenHeight()/ 3);
        }
        controller.setHeight(height);
    }

    /**
     * The player must be in the idle state; a second call without reinitPlayer makes setDataSource
     * throw IllegalStateException, which is only logged. A failure hides the spinner.
     */
    public void playVideo(String url) {
        this.url = url;
        spinner_video.setVisibility(VISIBLE);
        video_surface.setVisibility(VISIBLE);
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                player.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build());
            }
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Rendering start and buffering end hide the spinner, and buffering start
                    // shows it again, so the spinner follows stalls during playback. Returning
                    // false leaves the info unhandled.
                    if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                        spinner_video.setVisibility(GONE);
                    }
                    if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                        spinner_video.setVisibility(VISIBLE);
                    }
                    if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                        spinner_video.setVisibility(GONE);
                    }
                    return false;
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // A stream that cannot be played ends the loading instead of spinning on.
                    spinner_video.setVisibility(GONE);
                    return false;
                }
            });
        }catch (IllegalArgumentException e) {
            // Every setup failure hides the spinner shown above and is only printed. The player is
            // left without a prepared source.
            spinner_video.setVisibility(GONE);
            e.printStackTrace();
        }catch (SecurityException e) {
            spinner_video.setVisibility(GONE);
            e.printStackTrace();
        }catch (IllegalStateException e) {
            spinner_video.setVisibility(GONE);
            e.printStackTrace();
        }catch (IOException e) {
            spinner_video.setVisibility(GONE);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN shows the controls, but returning true for every event keeps the whole
        // gesture in this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.show();
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceExists = true;
        try {
            // Preparation starts only once a display exists. It needs the source set by playVideo
            // first; otherwise the IllegalStateException is only printed.
            player.setDisplay(holder);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //Do nothing
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceExists = false;
        try {
            // Detaching the display releases the player's hold on the destroyed surface. Playback
            // itself is not paused here.
            player.setDisplay(null);
            clearScreenFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The controller is attached only after preparation, so its controls act on a player that
        // can start, pause and report its position.
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                clearScreenFlag();
            }
        });
        player.start();
        keepScreenOn();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when there is no player, or when the player rejects the call in its current
        // state.
        if (player == null) {
            return 0;
        }
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException skip) {
            return 0;
        }
    }

    @Override
    public boolean isPlaying() {
        boolean result = false;
        try {
            result = player != null && player.isPlaying();
        } catch (IllegalStateException ignored) {
            // Do nothing here.
        }
        return result;
    }

    @Override
    public void pause() {
        try {
            if (null != player) {
                // If pause throws, the exception also skips clearScreenFlag, so the flag stays as
                // it was. start behaves the same way with keepScreenOn.
                player.pause();
                clearScreenFlag();
            }
        }catch (IllegalStateException igrone) {
            //Do nothing here
        }
    }

    @Override
    public void start() {
        try {
            if (null != player) {
                player.start();
                keepScreenOn();
            }
        }catch (IllegalStateException igrone) {
            //Do nothing here
        }
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        // Fullscreen is inferred from the host activity's requested orientation, not from the size
        // of this view.
        return ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public void toggleFullScreen() {
        // In fullscreen this closes the hosting activity with result 101; otherwise it opens the
        // fullscreen activity with request code 100 and pauses local playback. Both hand over
        // the playback position as "videoCurrentPosition".
        if (isFullScreen()) {
            ((Activity) context).setResult(101, new Intent().putExtra("videoCurrentPosition", getCurrentPosition()));
            ((Activity) context).finish();
            // The position is written into the result before this release, so the caller still
            // receives the real playback position.
            releasePlayer();
        } else {
            Intent intent = new Intent(getContext(), FullScreenLiveStreamVideoActivity.class);
            intent.putExtra("isFullScreen", true);
            intent.putExtra("videoUrl", url);
            intent.putExtra("videoCurrentPosition", getCurrentPosition());
            ((Activity) getContext()).startActivityForResult(intent, 100);
            // The inline player is paused, not released, so it stays usable while the fullscreen
            // activity runs. isPlaying is checked first so that pause is only called on a started
            // player.
            try {
                if (null != player && player.isPlaying()) {
                    player.pause();
                }
            }catch (IllegalStateException ignore) {
                //Do nothing here
            }
        }
    }

    public VideoLiveStreamControllerView getController() {
        return controller;
    }

    /**
     * MediaPlayer cannot be reused after release, so a new one is created before replaying the
     * stored url. A surface that already exists is not created again, so it is handed over here.
     */
    public void reinitPlayer(){
        player.release();
        player = new MediaPlayer();
        playVideo(url);
        if (surfaceExists) surfaceCreated(video_surface.getHolder());
    }

    public void releasePlayer() {
        if (player != null) {
            // The field keeps the released instance until reinitPlayer replaces it.
            player.release();
        }
        clearScreenFlag();
    }

    private void keepScreenOn() {
        // A null context skips the flag. Any other context must be an Activity, because the flag
        // is set on its window.
        if (context == null){
            return;
        }
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenFlag() {
        if (context == null){
            return;
        }
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
