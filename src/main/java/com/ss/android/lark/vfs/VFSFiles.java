/*
 * Every static entry point hands out one shared VFSFileSystem, whatever flag or path is passed.
 * The asFile overloads wrap a path in a new VFSFile without touching the disk.
 */
package com.ss.android.lark.vfs;

/**
 * Entry to the program's file system. Both the ciphered and the plain choice map onto the
 * device's files here: this build stores nothing ciphered.
 */
public final class VFSFiles {

    private static final VFSFileSystem FILE_SYSTEM = new VFSFileSystem();

    private VFSFiles() {
    }

    public static VFSFileSystem selectImpl(boolean cipher) {
        return FILE_SYSTEM;
    }

    public static VFSFileSystem fileSystemFor(VFSPath path) {
        return FILE_SYSTEM;
    }

    public static VFSFile asFile(VFSPath path) {
        // Uses the real path unchanged, so this names the same file as VFSPath.toFile.
        return new VFSFile(path.getRealPath());
    }

    public static VFSFile asFile(String path) {
        return new VFSFile(path);
    }

    public static VFSFile fileOf(String path) {
        return FILE_SYSTEM.fileOf(path);
    }
}
