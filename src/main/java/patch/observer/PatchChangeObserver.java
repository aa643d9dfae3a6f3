/*
 * Responds to content change notifications, delivered on the given Handler, by calling
 * d_2.f().p(); any Throwable from that call is caught and logged, so nothing escapes the callback.
 */
package patch.observer;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.bytedance.reparo.d_2;
import com.bytedance.reparo.secondary.Logger;

public class PatchChangeObserver extends ContentObserver {
    private static final String TAG = "PatchChangeObserver";

    public PatchChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        try {
            d_2.f().p();
        } catch (Throwable e) {
            Logger.d(TAG, "PatchChangeObserver -> onChanged failed:", e);
        }
    }
}
