/*
 * Each provider names itself, claims one URI scheme and builds a FileSystem per context and URI.
 */
package com.ss.android.lark.vfs

import android.content.Context
import android.net.Uri

/** Creates the file system for the URIs of one scheme. */
interface FileSystemProvider {
    fun createFileSystem(context: Context, uri: Uri): FileSystem
    fun getName(): String
    fun scheme(): String
}
