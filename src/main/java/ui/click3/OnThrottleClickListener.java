/*
 * Base click handler that drops any click arriving within 200 ms of the previous attempt and
 * passes the rest to onClickAccepted. It returns whether the click went through.
 */
package ui.click3;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.lark.log.Log;

import app.report7.ModuleLogger;

public abstract class OnThrottleClickListener {

    private long throttleIntervalMs = 200L;
    private long lastClickTime;

    public boolean tryClick(View view) {
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - this.lastClickTime;
        // The timestamp moves on rejected clicks too, so taps at 1000, 1150 and 1300 ms reject the
        // last two, since each gap is only 150 ms.
        this.lastClickTime = currentTime;

        if (elapsedTime < this.throttleIntervalMs) {
            ModuleLogger.trace("modules/biz/core/setting/", "OnThrottleClickListener", "33");
            Log.i("OnLimitingListener", "elapsedTime is short than LENGTH_SHORT");
            return false;
        }

        onClickAccepted(view);
        return true;
    }

    public abstract void onClickAccepted(View view);
}
