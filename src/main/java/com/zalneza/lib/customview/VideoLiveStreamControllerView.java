/*
 * Implements an on-screen playback control overlay for a player supplied through the
 * MediaPlayerControl interface. setAnchorView inflates the control layout into this view. show
 * then attaches this view to the anchor, applying the stored height to the container, and hide
 * detaches it; mShowing records which state applies. A MessageHandler holding a weak reference
 * posts FADE_OUT to auto-hide after a timeout, and re-posts SHOW_PROGRESS about once a second
 * while the controller is shown and playing. Clicks, touches and key events lead to pause/resume,
 * fullscreen toggling, hiding or re-showing, and each change refreshes the play/pause and
 * fullscreen icons from the player's state.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

import bradatra.zalneza.android.R;

public class VideoLiveStreamControllerView extends RelativeLayout {
    private static final String TAG = "LiveStreamController";

    /**
     * Player consulted by every action and icon refresh; while it is null, the update and action
     * methods return early and dispatchKeyEvent consumes every key without acting.
     */
    private MediaPlayerControl  mPlayer;
    private final Context       mContext;
    /**
     * Parent that show adds this view to and hide removes it from; while it is null, show skips
     * attaching and hide returns at once.
     */
    private ViewGroup           mAnchor;
    /**
     * Inflated controller layout; updatePausePlay and updateFullScreen do nothing until
     * makeControllerView sets it.
     */
    private View                mRoot = null;
    private ImageView           mPlayPauseImageView;
    private RelativeLayout      mPlayPauseButton;
    private ImageView           mFullscreenButton;
    private RelativeLayout      mContainer;
    /**
     * Written into the container's layout params each time show attaches the view; stays 0 unless
     * setHeight is called first.
     */
    private int                 mHeight;
    /**
     * True from an attaching show until the next hide; it keeps show from adding this view to the
     * anchor a second time.
     */
    private boolean             mShowing;

    StringBuilder   mFormatBuilder;
    Formatter       mFormatter;

    /**
     * Auto-hide delay in milliseconds, used by show() and by each touch, key or click that
     * re-shows the controller.
     */
    private static final int    sDefaultTimeout = 1500;
    /**
     * Message codes for mHandler: FADE_OUT hides the controller, SHOW_PROGRESS polls the player
     * position.
     */
    private static final int    FADE_OUT = 1;
    private static final int    SHOW_PROGRESS = 2;

    public VideoLiveStreamControllerView(Context context) {
        super(context);
        mContext = context;
        Log.i(TAG, "LiveStreamController");
    }

    public VideoLiveStreamControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = null;
        mContext = context;
        Log.i(TAG, "LiveStreamController");
    }

    /**
     * In the XML constructor path mRoot is still null here, so no child views are bound until
     * setAnchorView inflates the layout.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mRoot != null) {
            initControllerView(mRoot);
        }
    }

    /**
     * If this runs before setAnchorView, both refreshes return early and the icons are set on the
     * next show instead.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
        updateFullScreen();
    }

    // ----------------------------------------
    // Anchor view
    // ----------------------------------------

    /**
     * Set the view that acts as the anchor for the control view.
     * @param view The view to which to anchor the controller when it is visible.
     */
    public void setAnchorView(ViewGroup view) {
        // Storing the anchor attaches nothing yet; this view's own children are replaced with a
        // fresh layout that fills it, and a later show does the attaching.
        mAnchor = view;
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Clearing first keeps repeated calls from stacking several controller layouts inside this
        // view.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Inflating with a null parent returns the layout root itself, which setAnchorView then adds
     * with its own match-parent params; the root is bound before it is returned.
     */
    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRoot = inflater.inflate(R.layout.custom_live_stream_media_controller, null);

        initControllerView(mRoot);

        return mRoot;
    }

    /**
     * A lookup yields null when the layout lacks that id, so listeners go only on views that were
     * found. A tap on the container hides the controller, while the play/pause and fullscreen
     * views run listeners that re-show it.
     */
    private void initControllerView(View v) {
        mPlayPauseButton = (RelativeLayout) v.findViewById(R.id.rl_play_pause);
        mPlayPauseImageView = (ImageView) v.findViewById(R.id.iv_play_pause);
        mContainer = (RelativeLayout) v.findViewById(R.id.rl_container);
        if (mPlayPauseButton != null) {
            mPlayPauseButton.requestFocus();
            mPlayPauseButton.setOnClickListener(mPauseListener);
        }

        if (mContainer != null){
            mContainer.requestFocus();
            mContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    hide();
                }
            });
        }

        mFullscreenButton = (ImageView) v.findViewById(R.id.iv_fullscreen);
        if (mFullscreenButton != null) {
            mFullscreenButton.requestFocus();
            mFullscreenButton.setOnClickListener(mFullscreenListener);
        }

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Only ever disables the button and does nothing without a player; the catch leaves the button
     * enabled if canPause cannot be called.
     */
    private void disableUnsupportedButtons() {
        if (mPlayer == null) {
            return;
        }
        try {
            if (mPlayPauseButton != null && !mPlayer.canPause()) {
                mPlayPauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            // An older implementation of the interface may lack canPause;
            // the button then simply stays enabled.
        }
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     * @param timeout The timeout in milliseconds. Use 0 to show
     * the controller until hide() is called.
     */
    public void show(int timeout) {
        // Attaching happens only on a hidden-to-shown change with an anchor set; a call while
        // already showing skips to the refresh and timer steps, which is how each interaction
        // extends the timeout.
        if (!mShowing && mAnchor != null) {
            setProgress();

            if (mPlayPauseButton != null) {
                mPlayPauseButton.requestFocus();
            }
            disableUnsupportedButtons();

            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The height goes into the container's existing layout params before the view joins
            // the anchor, so the next layout pass uses it.
            mContainer.getLayoutParams().height = mHeight;
            mAnchor.addView(this, frameParams);
            mShowing = true;
        }
        updatePausePlay();
        updateFullScreen();

        // Sent on every call, so polling resumes after it stopped because playback had paused.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        Message msg = mHandler.obtainMessage(FADE_OUT);
        // A timeout of 0 queues no FADE_OUT and leaves any earlier one pending. Otherwise the old
        // message is dropped and a new one queued: show(1500) made 1000 ms after a prior show
        // moves the hide to 1500 ms from now.
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Remove the controller from the screen.
     */
    public void hide() {
        // With no anchor nothing changes, mShowing included; otherwise mShowing ends false whether
        // or not the removal threw, and only SHOW_PROGRESS messages are cancelled.
        if (mAnchor == null) {
            return;
        }
        try {
            mAnchor.removeView(this);
            mHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        mShowing = false;
    }

    /**
     * Returns the player position, or 0 with no player; SHOW_PROGRESS uses it to align its next
     * poll to a whole second.
     */
    private int     setProgress() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    /**
     * Any touch reaching this view re-shows the controller and restarts its timer, and returning
     * true consumes the touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return true;
    }

    /**
     * Trackball motion also re-shows the controller, but returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * uniqueDown limits actions to the first ACTION_DOWN of a press, so key-up and auto-repeat
     * events are consumed without acting twice. Headset hook, play/pause and space toggle
     * playback; play and pause/stop act only when they would change the state; back and menu hide
     * the controller.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mPlayer == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume();
                show(sDefaultTimeout);
                if (mPlayPauseButton != null) {
                    mPlayPauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mPlayer.isPlaying()) {
                mPlayer.start();
                updatePausePlay();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys go to normal dispatch without re-showing the controller.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        // Any other key re-shows the controller and then gets normal dispatch.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    /**
     * The icon shows the action a tap will take: pause while playing, play otherwise.
     */
    public void updatePausePlay() {
        if (mRoot == null || mPlayPauseButton == null || mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayPauseImageView.setImageResource(R.drawable.ic_pause_button);
        } else {
            mPlayPauseImageView.setImageResource(R.drawable.ic_play_button);
        }
    }

    /**
     * Shows the exit icon while the player reports fullscreen, and the enter icon otherwise.
     */
    public void updateFullScreen() {
        if (mRoot == null || mFullscreenButton == null || mPlayer == null) {
            return;
        }

        if (mPlayer.isFullScreen()) {
            mFullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
        } else {
            mFullscreenButton.setImageResource(R.drawable.ic_fullscreen);
        }
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * The fullscreen icon is not refreshed here; the show call that follows in the listener
     * refreshes it through updateFullScreen.
     */
    private void doToggleFullscreen() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.toggleFullScreen();
    }

    /**
     * Order matters: the button takes the new state first and disableUnsupportedButtons may then
     * turn it off, so setEnabled(true) leaves it disabled while canPause returns false.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPlayPauseButton != null) {
            mPlayPauseButton.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * Contract the host player implements; the handler treats getCurrentPosition as milliseconds
     * when aligning its polls.
     */
    public interface MediaPlayerControl {
        void    start();
        void    pause();
        int     getCurrentPosition();
        boolean isPlaying();
        boolean canPause();
        boolean isFullScreen();
        void    toggleFullScreen();
    }

    /**
     * Static with a weak reference, so queued messages do not keep the view alive; a message
     * arriving after the view is collected, or while no player is set, is dropped.
     */
    private static class MessageHandler extends Handler{
        private final WeakReference<VideoLiveStreamControllerView> mView;
        MessageHandler(VideoLiveStreamControllerView view){
            mView = new WeakReference<>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            int pos;
            VideoLiveStreamControllerView controlView = mView.get();
            if (controlView == null || controlView.mPlayer == null) {
                return;
            }

            switch (msg.what) {
                case FADE_OUT:
                    controlView.hide();
                    break;
                case SHOW_PROGRESS:
                    pos = controlView.setProgress();
                    if (controlView.mShowing && controlView.mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // The delay runs to the next whole second of playback: at position 12345
                        // it is 1000 - 345 = 655 ms. Polling stops once the controller is hidden
                        // or playback stops.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * A field initializer runs before each constructor body, so show and hide can use the handler
     * from the start.
     */
    private final Handler mHandler = new MessageHandler(this);

    /**
     * A tap on the play/pause container toggles playback and restarts the auto-hide timer.
     */
    private final OnClickListener mPauseListener = new OnClickListener() {
        public void onClick(View v) {
            doPauseResume();
            show(sDefaultTimeout);
        }
    };

    /**
     * A tap on the fullscreen icon asks the player to toggle, then re-shows the controller, which
     * updates the icon.
     */
    private final OnClickListener mFullscreenListener = new OnClickListener() {
        public void onClick(View v) {
            doToggleFullscreen();
            show(sDefaultTimeout);
        }
    };
}
