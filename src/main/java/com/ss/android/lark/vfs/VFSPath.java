/*
 * An immutable wrapper over one path string. toFile and subPath build java.io.File values from it,
 * and equality, hashing and toString all use the string as written.
 */
package com.ss.android.lark.vfs;

import java.io.File;

/** A path in the program's file system: the real path of a file on this device. */
public final class VFSPath {

    private final String realPath;

    public VFSPath(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }

    /** The path of [child] inside this directory. */
    public VFSPath subPath(String child) {
        // Example: /data/cache with child img.jpg gives /data/cache/img.jpg, because File inserts
        // the separator.
        return new VFSPath(new File(realPath, child).getPath());
    }

    public File toFile() {
        return new File(realPath);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the strings exactly, so a/b and a/./b count as different paths.
        return other instanceof VFSPath && ((VFSPath) other).realPath.equals(realPath);
    }

    @Override
    public int hashCode() {
        return realPath.hashCode();
    }

    @Override
    public String toString() {
        return realPath;
    }
}
