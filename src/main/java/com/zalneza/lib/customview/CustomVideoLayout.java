package com.zalneza.lib.customview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

/**
 * The live-stream player plus what a recorded video needs: a start position, seeking, and a
 * listener told when the host must wait for the position the fullscreen player returns.
 */
public class CustomVideoLayout extends CustomLiveStreamVideoLayout {
    private OnMediaPlayerListener mediaPlayerListener;
    /**
     * Not cleared after the seek, so every later onPrepared seeks here again.
     */
    private int startPosition;

    public interface OnMediaPlayerListener {
        /**
         * Called with true just before the fullscreen player opens; the host then resumes at the
         * "videoCurrentPosition" of its result.
         */
        void setWaitingForVideoPosition(boolean waiting);
    }

    public CustomVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Playback starts at startPosition milliseconds once the player is prepared.
     */
    public void playVideo(String url, int startPosition) {
        this.startPosition = startPosition;
        // Stored before playback starts preparing, so onPrepared sees the new position.
        playVideo(url);
    }

    public void seekTo(int position) {
        try {
            // A seek the player rejects with IllegalStateException is dropped.
            player.seekTo(position);
        } catch (IllegalStateException ignore) {
            //Do nothing here
        }
    }

    public void setMediaPlayerListener(OnMediaPlayerListener mediaPlayerListener) {
        this.mediaPlayerListener = mediaPlayerListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        // 0 or less means play from the start, with no seek.
        if (startPosition > 0) {
            seekTo(startPosition);
        }
    }

    @Override
    public void toggleFullScreen() {
        // Only on the way into fullscreen; leaving it sends nothing.
        if (!isFullScreen() && mediaPlayerListener != null) {
            mediaPlayerListener.setWaitingForVideoPosition(true);
        }
        super.toggleFullScreen();
    }
}
