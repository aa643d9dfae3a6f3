/*
 * One eagerly created shared instance reads the top activity from ActivityStack and builds an OK
 * and Cancel dialog carrying the share-token message. showAuthDialog shows the dialog before
 * returning it, so the caller receives a dialog that is already on screen.
 */
package app.sharing;

import android.app.Activity;
import android.app.AlertDialog;

import app.fragment.observer.ActivityStack;

/** The share flow's access to the screen: the top activity and the dialog asking leave to share. */
public class ShareManager2 {
    private static final ShareManager2 INSTANCE = new ShareManager2();

    public static ShareManager2 getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }

    /** Asks the user, over [activity], for leave to share through the share token. */
    public AlertDialog showAuthDialog(Activity activity) {
        // Neither button has a listener, so either one only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(com.ss.android.lark.R.string.share_sdk_token_auth_message))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }
}
