/*
 * Converts a stream of touch events into pan and zoom steps for a TransformListener. Two
 * pointer-pair snapshots are kept: startPair as the baseline and trackedPair as the latest
 * positions. On each two-finger move the scale factor and movement between them are reported, then
 * the baseline is committed against the tracked pair. One-finger moves report only the pan since
 * the last position in lastPoint. ACTION_UP clears all state and reports reset, then end.
 */
package photoeditor;

import android.graphics.PointF;
import android.view.MotionEvent;

public class TransformGestureDetector {
    private PointerPair startPair;
    private PointerPair trackedPair;

    private PointF focusPoint;
    private boolean started;
    private TransformListener listener;
    private PointF lastPoint;

    public TransformGestureDetector(TransformListener listener) {
        this.listener = listener;
    }

    /**
     * The tracked pair object is reused across moves. Pointer indexes 0 and 1 are read, so the
     * event must carry at least two pointers.
     */
    private void trackPair(MotionEvent event) {
        if (trackedPair == null)
            trackedPair = new PointerPair(event.getX(), event.getY(), event.getX(1), event.getY(1));
        else
            trackedPair.update(event.getX(), event.getY(), event.getX(1), event.getY(1));
    }

    private void beginPair(MotionEvent event) {
        startPair = new PointerPair(event.getX(), event.getY(), event.getX(1), event.getY(1));
    }

    public void onTouchEvent(MotionEvent event) {
        float moveX = 0;
        float moveY = 0;
        // These defaults make any move without usable pointers report an identity step: scale 1,
        // no movement.
        float scaleFactor = 1;

        int pointerCount = event.getPointerCount();
        // Masking drops the pointer index bits so pointer-down and pointer-up match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                listener.onDown();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                beginPair(event);
                trackPair(event);
                // The focus is the pair's centre at the moment the second finger lands and stays
                // fixed during the following moves.
                focusPoint = startPair.getCenter();
                listener.onPointerDown();

                // The started flag is cleared on ACTION_UP, so onGestureStart fires once per
                // gesture.
                if (!started) {
                    // Either pointer-down or the first move can start a gesture, whichever comes
                    // first.
                    listener.onGestureStart();
                    started = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!started) {
                    started = true;
                    listener.onGestureStart();
                }
                if (pointerCount == 1) {
                    // One finger only pans; the first move just records the position.
                    if (lastPoint == null) {
                        // The first one-finger move only records the position, so it reports zero
                        // movement.
                        lastPoint = new PointF();
                        lastPoint.x = event.getX();
                        lastPoint.y = event.getY();
                    } else {
                        moveX = event.getX() - lastPoint.x;
                        moveY = event.getY() - lastPoint.y;
                        lastPoint.x = event.getX();
                        lastPoint.y = event.getY();
                    }
                    // Dropping the baseline means a second finger arriving later gets a fresh
                    // baseline and focus, not a jump from stale positions.
                    startPair = null;
                } else if (pointerCount == 2) {
                    // Clearing lastPoint lets a return to one finger begin a new pan without a
                    // jump.
                    lastPoint = null;
                    trackPair(event);
                    if (startPair == null) {
                        beginPair(event);
                        focusPoint = startPair.getCenter();
                    }

                    scaleFactor = startPair.getScaleFactor(trackedPair);
                    moveX = startPair.getDeltaX(trackedPair);
                    moveY = startPair.getDeltaY(trackedPair);

                    startPair.commit(trackedPair);
                }
                // onTransform runs on every move. With three or more pointers neither branch runs,
                // so it gets scale 1, zero movement and the previous focus.
                listener.onTransform(focusPoint, scaleFactor, moveX, moveY);
                listener.onMoveEnd();
                break;
            // Lifting one of several fingers only notifies the listener; both pairs and the focus
            // are kept.
            case MotionEvent.ACTION_POINTER_UP:
                listener.onPointerUp();
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP resets the pairs, lastPoint and started before the next gesture.
                trackedPair = null;
                startPair = null;
                lastPoint = null;
                started = false;
                listener.onGestureReset();
                listener.onGestureEnd();
                break;
        }
    }

    /**
     * Only onGestureEnd and onTransform must be implemented; the other callbacks default to doing
     * nothing.
     */
    public static abstract class TransformListener {
        protected void onPointerDown() {

        }

        protected void onPointerUp() {
        }

        protected void onGestureReset() {
        }

        protected abstract void onGestureEnd();

        protected abstract void onTransform(PointF focus, float scaleFactor, float moveX, float moveY);

        protected void onGestureStart() {

        }

        protected void onMoveEnd() {

        }

        protected void onDown() {

        }
    }

}
