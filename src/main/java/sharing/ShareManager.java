/*
 * A process-wide singleton that holds one app id and reaches the top activity through
 * ActivityStack.
 */
package sharing;

import android.app.Activity;

import app.fragment.observer.ActivityStack;

/** The share SDK's settings (the QQ app id the program was given) and the screen shares start from. */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    /**
     * Volatile, so a value set on one thread is seen by readers on another.
     */
    private volatile String qqAppId;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    /** The QQ app id, or null while none is configured. */
    public String getQqAppIdValue() {
        return qqAppId;
    }

    public Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
