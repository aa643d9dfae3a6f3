package com.ss.android.lark.vfs

/** The device's own files, as the program's file system reads and writes them. */
class NativeFileSystem : VFSFileSystem(), FileSystem
