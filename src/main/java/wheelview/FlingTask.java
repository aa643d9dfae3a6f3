/*
 * Animates a fling on the wheel, one timer tick at a time. Each tick moves the wheel's total
 * scroll offset by a hundredth of the current velocity, lowers the speed by the wheel's
 * resistance, and posts 1000 so the wheel is redrawn. When the wheel does not loop, the offset is
 * pinned at the first or last item. Once the speed is 20 or less, the task calls cancelFuture and
 * posts 2000, which starts a smooth scroll.
 */
package wheelview;

import android.os.Process;

import com.bytedance.ee.bear.widgets.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 快速滑动 Task
 */

public final class FlingTask extends TimerTask {
    private final WheelView wheelView;
    private final float initialVelocity;
    private float velocity;

    public FlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // The largest int, as a float, marks that no tick has run yet.
        this.velocity = 2147483647.0F;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(5);
        if (velocity == 2147483647.0F) {
            // On the first tick the speed is capped at 2000, for example -3500 becomes -2000,
            // while 1500 stays as it is.
            if (Math.abs(initialVelocity) > 2000.0F)
                velocity = initialVelocity <= 0.0F ? -2000.0F : 2000.0F;
            else
                velocity = initialVelocity;
        }
        // Near-zero speed ends the fling.
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // For example, a velocity of 2000 gives i = 20, so a positive velocity lowers the offset.
        int i = (int) (velocity / 100.0F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        if (!wheelView.isLoop())
        {
            float f = wheelView.getItemHeight();
            // f1 and f2 are the offsets of the first and last item. For example, height 50,
            // initPosition 2 and 10 items give -100 and 350.
            float f1 = (float) (-wheelView.getInitPosition()) * f;
            float f2 = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * f;
            // Within a quarter item of an end, that bound becomes the offset before this step, so
            // the pin below takes effect.
            if ((float) wheelView.getTotalScrollY() - f * 0.25F < f1)
                f1 = (float) wheelView.getTotalScrollY() + i;
            else if ((float) wheelView.getTotalScrollY() + f * 0.25F > f2)
                f2 = (float) wheelView.getTotalScrollY() + i;
            if ((float) wheelView.getTotalScrollY() <= f1) {
                // A speed of 40 gives a step of (int)(40/100) = 0, so the offset stays pinned
                // while the speed decays.
                velocity = 40F;
                wheelView.setTotalScrollY((int) f1);
            } else if ((float) wheelView.getTotalScrollY() >= f2) {
                wheelView.setTotalScrollY((int) f2);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F)
            velocity = velocity + wheelView.getResistance();
        else
            velocity = velocity - wheelView.getResistance();
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
