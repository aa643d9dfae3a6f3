package com.norriren.framework.utils;

import java.io.File;

/**
 * Directories on disk.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** Makes the directory and its parents when missing; true when it exists afterwards. */
    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
