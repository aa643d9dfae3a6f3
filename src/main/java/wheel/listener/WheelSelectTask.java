/*
 * Runnable that, when run, reads the wheel view's current item and passes it to the view's
 * item-selected listener.
 */
package wheel.listener;

import com.ss.android.lark.custom.repeat.widget.wheelview.WheelView;

public final class WheelSelectTask implements Runnable {

    final WheelView wheelView;

    public WheelSelectTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
