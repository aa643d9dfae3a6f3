/*
 * Collects the internal cache folder into a new list, adding the external cache folder when the
 * platform gives one.
 */
package storage.clean;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's cache folders, which a full cache cleaning deletes. */
public final class CacheDirs {
    private CacheDirs() {
    }

    public static List<File> getDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir can return null, so the list holds one or two folders.
        File external = context.getExternalCacheDir();
        if (external != null) {
            dirs.add(external);
        }
        return dirs;
    }
}
