/*
 * Moves the wheel toward a target offset, one timer tick at a time. It keeps the remaining
 * distance in velocity. Each tick adds a tenth of that distance, at least 1 in magnitude, to the
 * total scroll offset and posts 1000 so the wheel redraws. When the distance is used up, or a
 * non-looping wheel would pass an end, it calls cancelFuture and posts 3000 so the selected item
 * is reported.
 */
package wheelview;

import android.os.Process;

import com.bytedance.ee.bear.widgets.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Scrolls the wheel by a tenth of the remaining offset on each tick until it is used up.
 */

public final class SmoothScrollTask extends TimerTask {
    private final WheelView wheelView;
    private int initialVelocity;
    private int velocity;
    private int step;

    public SmoothScrollTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // This sentinel is replaced by initialVelocity on the first tick.
        velocity = 2147483647;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(5);
        if (velocity == 2147483647)
            velocity = initialVelocity;

        // For example, a remaining distance of 25 gives a step of 2, and -7 gives 0, which is
        // forced to -1 so that scrolling always progresses.
        step = (int) ((float) velocity * 0.1F);
        if (step == 0)
            if (velocity < 0)
                step = -1;
            else
                step = 1;
        if (Math.abs(velocity) <= 1) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
            if (!wheelView.isLoop()) {
                float f = wheelView.getItemHeight();
                float f1 = (float) (-wheelView.getInitPosition()) * f;
                float f2 = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * f;
                // Crossing either end item's offset undoes this step and stops scrolling instead.
                if ((float) wheelView.getTotalScrollY() <= f1 || (float) wheelView.getTotalScrollY() >= f2) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000);
            // Only the distance actually moved is subtracted from what remains.
            velocity = velocity - step;
        }
    }
}
