package com.ss.android.lark.vfs

/** A file system that a provider creates for the paths of its scheme. */
interface FileSystem
