/*
 * Static path helpers; getAppDirPath is the parent of getFilesDir(), so it has no trailing slash.
 */
package com.ss.android.lark.utils;

import android.content.Context;

/**
 * Fixed places of the app's files.
 */
public final class FileConsts {

    private FileConsts() {
    }

    /** The app's own data directory, the parent of its files directory. */
    public static String getAppDirPath(Context context) {
        return context.getFilesDir().getParent();
    }
}
