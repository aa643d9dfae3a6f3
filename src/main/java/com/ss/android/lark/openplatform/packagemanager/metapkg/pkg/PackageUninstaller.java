/*
 * Removes a folder tree depth-first, deleting each child before its parent, because File.delete
 * refuses a non-empty directory.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

import java.io.File;

/** Deletes an installed package version's folder. */
public class PackageUninstaller {
    /** True once nothing of the folder is left (also when there was none). */
    public boolean uninstallFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A child that can't be deleted isn't reported here; it shows up when the parent's
                // own delete then returns false.
                uninstallFile(child);
            }
        }
        return file.delete();
    }
}
