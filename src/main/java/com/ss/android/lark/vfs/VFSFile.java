/*
 * Adds only getVfsPath to java.io.File. That wraps the absolute path, so a relative path is first
 * resolved against the process's working directory.
 */
package com.ss.android.lark.vfs;

import java.io.File;

/** A file of the program's file system, usable wherever a java.io.File is. */
public class VFSFile extends File {

    public VFSFile(String path) {
        super(path);
    }

    public VFSFile(File parent, String child) {
        super(parent, child);
    }

    public VFSFile(String parent, String child) {
        super(parent, child);
    }

    public VFSPath getVfsPath() {
        return new VFSPath(getAbsolutePath());
    }
}
