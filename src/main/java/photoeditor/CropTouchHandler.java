/*
 * Turns touch events into edits of a crop rectangle. Until a mode is chosen, ACTION_DOWN is
 * buffered, and the first move or up picks one of two modes. With exactly two pointers the
 * transform detector takes over. Otherwise events go to the TouchListener. Transform callbacks
 * scale cropRect around the focus point with its width clamped between minSize and maxSize, offset
 * it and report it through CropListener. At gesture end the animator may move the rectangle back
 * into boundsRect, and input is ignored while it runs. cropRect is the caller's object and is
 * mutated in place throughout.
 */
package photoeditor;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.ss.android.photoeditor.util.PhotoEditorUtils;

import java.util.ArrayList;
import java.util.List;

public class CropTouchHandler {
    private TransformGestureDetector transformDetector;
    private AbstractEventMonitor animator;

    private TouchMode currentMode;
    /**
     * Copies of ACTION_DOWN events waiting for the mode decision, replayed and recycled once a
     * mode is chosen.
     */
    private List<MotionEvent> pendingEvents = new ArrayList<>();

    private RectF cropRect;
    private RectF boundsRect;

    private CropListener listener;
    private TouchListener touchListener;
    /**
     * Set while the animator runs so onTouchEvent drops every event, including ups, until the
     * animation ends or is cancelled.
     */
    private boolean interactionLocked;
    private float minSize;
    private float maxSize;

    private TouchMode singleTouchMode = new TouchMode() {
        @Override
        public void dispatch(MotionEvent event) {
            if (touchListener != null)
                touchListener.handleTouch(event);
            // Clearing the mode on up or cancel makes the next touch go through resolveMode again.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                currentMode = null;
            }
        }

        @Override
        public int getType() {
            return 1;
        }
    };

    private TouchMode multiTouchMode = new TouchMode() {
        @Override
        public void dispatch(MotionEvent event) {
            transformDetector.onTouchEvent(event);
        }

        @Override
        public int getType() {
            return 2;
        }
    };

    public CropTouchHandler(RectF boundsRect, RectF cropRect, CropListener listener, TouchListener touchListener) {
        this(boundsRect, cropRect, listener, touchListener, 0);
    }

    public CropTouchHandler(RectF boundsRect, RectF cropRect, CropListener listener, TouchListener touchListener, float customMaxSize) {
        this.boundsRect = boundsRect;
        this.cropRect = cropRect;
        this.listener = listener;
        this.touchListener = touchListener;
        this.interactionLocked = false;
        // maxSize is 2.5 times the bounds width unless a larger custom value is given. With a
        // width of 400 it is 1000, a custom 1200 gives 1200 and a custom 800 still gives 1000.
        this.maxSize = customMaxSize > 0 ? Math.max(boundsRect.width() * 2.5f, customMaxSize) : boundsRect.width() * 2.5f;
        // Lower limit for the crop width: with a bounds width of 400 it is 160.
        this.minSize = this.boundsRect.width() * 0.4f;

        initAnimator();
        initDetector();
    }

    // ACTION_DOWN is buffered until the first move or up tells whether this is a one- or two-finger gesture.
    private TouchMode resolveMode(MotionEvent event) {
        TouchMode mode = null;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down event is copied with obtain because the caller's event object may be reused
            // after this call returns.
            pendingEvents.add(MotionEvent.obtain(event));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // Only exactly two pointers select the transform mode; one or three pointers fall to
            // the single-touch mode.
            if (event.getPointerCount() == 2) {
                mode = multiTouchMode;
            } else {
                mode = singleTouchMode;
            }
            currentMode = mode;
            // The buffered downs are replayed first so the chosen mode sees the gesture from its
            // start, then the triggering event.
            for (int i = 0; i < pendingEvents.size(); i++) {
                MotionEvent pending = pendingEvents.get(i);
                mode.dispatch(pending);
                pending.recycle();
            }
            mode.dispatch(event);
            pendingEvents.clear();
        }
        // For any other action, such as a pointer-down before the first move, currentMode is still
        // null and the next event resolves again.
        return currentMode;
    }

    private void initAnimator() {
        animator = new AbstractEventMonitor(new AbstractEventMonitor.BannerTitleBarDecorator() {
            @Override
            public void onAnimationEnd() {
                interactionLocked = false;
                listener.onGestureEnd(new RectF(cropRect));
            }

            @Override
            public void onAnimationCancel() {
                interactionLocked = false;
                listener.onGestureEnd(new RectF(cropRect));
            }

            @Override
            public void onAnimationStart() {
                interactionLocked = true;
            }

            @Override
            public void onAnimationUpdate(RectF rect) {
                // The animated value is copied into the shared cropRect so listeners keep seeing
                // the same object.
                cropRect.set(rect);
                listener.onRectChanged(cropRect);
            }
        });
    }

    private void initDetector() {
        transformDetector = new TransformGestureDetector(new TransformGestureDetector.TransformListener() {
            @Override
            protected void onGestureEnd() {
                // When animateIntoBounds returns false the end is reported here at once; otherwise
                // no end is reported from here, leaving it to the animator callbacks in
                // initAnimator.
                if (!animator.animateIntoBounds(cropRect, boundsRect))
                    listener.onGestureEnd(new RectF(cropRect));

                currentMode = null;
            }

            @Override
            protected void onTransform(PointF focus, float scaleChange, float moveX, float moveY) {
                // The scale is clamped before it is applied. With a width of 900, maxSize 1000 and
                // a change of 1.2, the width would become 1080, so the factor becomes 1000/900 ≈
                // 1.11.
                float tempScaleFactor = ScaleUtil.clampScale(scaleChange, maxSize, minSize, cropRect.width());
                // Without a focus point only the offset is applied.
                if (focus != null)
                    PhotoEditorUtils.scaleRectAround(cropRect, focus.x, focus.y, tempScaleFactor);
                cropRect.offset(moveX, moveY);
                listener.onRectChanged(cropRect);
            }

            @Override
            protected void onGestureStart() {
                listener.onGestureStart(cropRect);
            }
        });
    }

    public void onTouchEvent(MotionEvent event) {
        if (interactionLocked) return;
        if (currentMode == null) {
            currentMode = resolveMode(event);
        } else {
            // A second finger cancels the single-touch gesture and hands over to the transform gesture.
            if (event.getPointerCount() == 2 && currentMode.getType() == 1) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                currentMode.dispatch(cancel);
                currentMode = multiTouchMode;
                cancel.recycle();
            }
            currentMode.dispatch(event);
        }
    }

    public void animateTo(RectF begin, RectF end) {
        animator.animateTo(begin, end);
    }

    interface TouchMode {
        void dispatch(MotionEvent event);

        int getType();
    }

    public interface TouchListener {
        void handleTouch(MotionEvent event);
    }

    /**
     * onRectChanged and onGestureStart receive the live cropRect, which keeps changing.
     * onGestureEnd receives a fresh copy.
     */
    public static abstract class CropListener {
        public abstract void onRectChanged(RectF newRect);

        public void onGestureStart(RectF rectF) {

        }

        public void onGestureEnd(RectF rectF) {

        }
    }
}
