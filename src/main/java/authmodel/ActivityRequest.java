/*
 * Both fields are final, and a null extras is replaced with an empty Bundle, so extras is never
 * null.
 */
package authmodel;

import android.os.Bundle;

/** A request to start a screen for an authorization: its code and the extras to hand on. */
public class ActivityRequest {
    public final int requestCode;
    public final Bundle extras;

    public ActivityRequest(int requestCode, Bundle extras) {
        this.requestCode = requestCode;
        this.extras = extras != null ? extras : new Bundle();
    }
}
