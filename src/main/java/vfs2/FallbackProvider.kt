/*
 * Provides native file systems for the file scheme through a single shared object.
 */
package vfs2

import android.content.Context
import android.net.Uri
import com.ss.android.lark.vfs.FileSystem
import com.ss.android.lark.vfs.FileSystemProvider
import com.ss.android.lark.vfs.NativeFileSystem

object FallbackProvider : FileSystemProvider {
    /**
     * Context and URI are unused, and each call builds a new instance.
     */
    override fun createFileSystem(context: Context, uri: Uri): FileSystem = NativeFileSystem()
    override fun getName(): String = "NativeFileSystemProvider"
    override fun scheme(): String = "file"
}
