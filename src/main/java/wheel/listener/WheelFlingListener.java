/*
 * Gesture listener that passes each fling's vertical velocity to the wheel view and consumes the
 * event by returning true.
 */
package wheel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.lark.custom.repeat.widget.wheelview.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        // Horizontal velocity is ignored.
        wheelView.fling(f1);
        return true;
    }
}
