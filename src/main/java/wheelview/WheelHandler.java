/*
 * Runs on the handler's thread the codes posted by the scroll tasks. 1000 redraws the wheel, 2000
 * from a finished fling starts a smooth scroll, and 3000 from a finished smooth scroll reports the
 * selected item.
 */
package wheelview;

import android.os.Handler;
import android.os.Message;

import com.bytedance.ee.bear.widgets.wheelview.view.WheelView;

/**
 * {@link Handler} driving a {@link WheelView}: redraw, smooth scroll after a fling, item selected.
 */

public final class WheelHandler extends Handler {
    private final WheelView wheelView;

    public WheelHandler(WheelView wv) {
        wheelView = wv;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;

            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case 3000:
                wheelView.onItemSelected();
                break;

            // Any other code is ignored.
            default:
                break;
        }
    }
}
