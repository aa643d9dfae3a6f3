/*
 * Watches every touch that passes through the player's root view and turns it into press, release
 * and sideways-drag callbacks for one listener, while still handing each event on to the children.
 * A drag counts only once the finger has moved further sideways than the system touch slop. From
 * then on, each move reports the offset from the press point divided by the view's width.
 */
package com.ss.android.lark.mm.module.newplayer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The view a minutes video player sits in. It tells its listener of the touches on the video:
 * a press and its release, and a sideways drag with how far it has gone, as a share of the
 * view's width (negative to the left).
 */
public class MmVideoRootView extends FrameLayout {
    public interface VideoGestureListener {
        /** A sideways drag began. */
        void onGestureStart();

        void onGesturePressed(boolean isDown);

        void onSeekProgress(float percent);
    }

    private final int touchSlop;
    private VideoGestureListener listener;
    private float downX;
    private boolean dragging;

    public MmVideoRootView(Context context) {
        this(context, null);
    }

    public MmVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                listener.onGesturePressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    listener.onGestureStart();
                }
                // A width of 0 before layout would divide by zero, so no progress is reported
                // until layout. For example, a drag of -216 px on a 1080 px view reports -0.2.
                if (dragging && getWidth() > 0) {
                    listener.onSeekProgress(dx / getWidth());
                }
                break;
            // Up and cancel both end the press and the drag, so a drag cut off by a parent still
            // reports the release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                listener.onGesturePressed(false);
                break;
            default:
                break;
        }
        // Keeps receiving the gesture even when no child takes it.
        super.dispatchTouchEvent(event);
        return true;
    }
}
