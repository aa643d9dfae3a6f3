/*
 * Shows and hides the soft keyboard through InputMethodManager and reads its height from the
 * window insets of the activity behind a context. The last positive height is kept in a static
 * field, so callers still get a size after the keyboard has closed.
 */
package com.norriren.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard and reports its height. */
public final class KeyboardUtils {
    private static int lastKeyboardHeight;

    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first, since the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard of the context's focused window. */
    public static void hideKeyboard(Context context) {
        Activity activity = UIUtils.getActivityFromContext(context);
        View view = activity == null ? null : activity.getCurrentFocus();
        // Without a focused view, the decor view's window token still names the activity's window,
        // which is all hideSoftInputFromWindow needs.
        if (view == null && activity != null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        // A context with no activity behind it arrives here with a null view and hides nothing.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The keyboard's height now, or the last height seen while it was open (0 if never). */
    public static int getKeyboardHeight(Context context) {
        Activity activity = UIUtils.getActivityFromContext(context);
        if (activity != null) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                // This is the bottom inset of the ime type. It is 0 while the keyboard is closed,
                // and that 0 never replaces a stored height.
                int height = insets.getInsets(WindowInsets.Type.ime()).bottom;
                if (height > 0) {
                    lastKeyboardHeight = height;
                }
            }
        }
        return lastKeyboardHeight;
    }
}
