package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one child that two fingers zoom (1x to 3x) and one finger pans while zoomed in. The
 * zoom is applied as the child's scale and translation, so touches reach the child at the
 * right spot.
 */
public class ZoomView extends FrameLayout {
    /**
     * Upper bound of the zoom. onScale fixes the lower bound at 1.
     */
    private static final float MAX_ZOOM = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float zoom = 1f;
    private float translationX, translationY;
    private float downX, downY, lastX, lastY;
    private boolean moving;
    private ZoomViewListener listener;
    private ZoomMoveSingleTouchListener moveSingleTouchListener;

    public interface ZoomViewListener {
        void onZoomStarted(float zoom, float zoomx, float zoomy);

        void onZooming(float zoom, float zoomx, float zoomy);

        void onZoomEnded(float zoom, float zoomx, float zoomy);
    }

    /**
     * Told when a one-finger pan of the zoomed content starts and ends.
     */
    public interface ZoomMoveSingleTouchListener {
        void onMovingStart();

        void onMovingEnd();
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Used to tell a tap from a one-finger pan in onInterceptTouchEvent.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomStarted(zoom, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // The content point under the fingers' focus stays under it.
                float factor = newZoom / zoom;
                // Set before moveBy, because moveBy clamps against the new zoom and applies it.
                // Example: zoom 2 to 3 gives factor 1.5. With focus 100 and translation -50, the
                // shift is 150 * -0.5 = -75, so the translation becomes -125. Content point 150/2
                // = 75 is still under the focus: (100 + 125) / 3 = 75.
                zoom = newZoom;
                moveBy((detector.getFocusX() - translationX) * (1 - factor), (detector.getFocusY() - translationY) * (1 - factor));
                if (listener != null) {
                    listener.onZooming(zoom, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (listener != null) {
                    listener.onZoomEnded(zoom, detector.getFocusX(), detector.getFocusY());
                }
            }
        });
    }

    public void setListener(ZoomViewListener listener) {
        this.listener = listener;
    }

    public void setMoveSingleTouchListener(ZoomMoveSingleTouchListener moveSingleTouchListener) {
        this.moveSingleTouchListener = moveSingleTouchListener;
    }

    public float getZoom() {
        return zoom;
    }

    public void resetZoomToOriginal() {
        zoom = 1f;
        // At 1x the only allowed shift is none.
        moveBy(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, including ones a child consumes, so a pinch that starts
        // over a clickable child still zooms.
        scaleDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // A fresh down and a lifted second finger both reset the pan origin, so the next move
        // doesn't jump from a stale point.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // After a pinch the pan follows the finger that stays down.
            int index = action == MotionEvent.ACTION_POINTER_UP && ev.getActionIndex() == 0 ? 1 : 0;
            downX = lastX = ev.getX(index);
            downY = lastY = ev.getY(index);
            // Zoomed content keeps the gesture from the scrolling parents.
            if (zoom > 1f) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers (or a double-tap-and-drag) always zoom; one finger pans only when zoomed and
        // past the touch slop, so taps still reach the child.
        boolean intercept = ev.getPointerCount() > 1 || scaleDetector.isInProgress() || (zoom > 1f && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop);
        if (intercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Moves with several fingers are left to the scale detector.
        if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && zoom > 1f) {
            if (!moving) {
                moving = true;
                if (moveSingleTouchListener != null) {
                    moveSingleTouchListener.onMovingStart();
                }
            }
            moveBy(ev.getX() - lastX, ev.getY() - lastY);
            lastX = ev.getX();
            lastY = ev.getY();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false;
            if (moveSingleTouchListener != null) {
                moveSingleTouchListener.onMovingEnd();
            }
        }
        // Always consumes, so once intercepted, the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Shifts the zoomed content, keeping it over the whole view, and applies zoom and shift to the
     * child.
     */
    private void moveBy(float dx, float dy) {
        // The translation stays in [size * (1 - zoom), 0]. Example: width 400 at zoom 2 gives
        // [-400, 0], so the 800-wide scaled child always covers the view. At 1x the range is [0,
        // 0].
        translationX = Math.min(0, Math.max(getWidth() * (1 - zoom), translationX + dx));
        translationY = Math.min(0, Math.max(getHeight() * (1 - zoom), translationY + dy));
        // Expects a child at index 0.
        View child = getChildAt(0);
        // With the pivot at the top-left, a screen point is translation + zoom * content point,
        // which the focus math in onScale relies on.
        child.setPivotX(0);
        child.setPivotY(0);
        child.setScaleX(zoom);
        child.setScaleY(zoom);
        child.setTranslationX(translationX);
        child.setTranslationY(translationY);
    }
}
