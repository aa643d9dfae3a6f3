/*
 * Starts an ACTION_VIEW intent for the parsed URL from the given activity and reports whether it
 * started.
 */
package com.norriren.framework.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a URL outside the program, in the device's browser. */
public final class UrlOpener {
    private UrlOpener() {
    }

    /** False when there is no activity or URL, or no app on the device can open it. */
    public static boolean openInBrowser(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
