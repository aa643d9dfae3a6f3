/*
 * Keeps a process-wide, thread-safe map from a url key to a path-and-uri pair, reached through
 * getInstance.
 */
package app.resource4

import java.util.concurrent.ConcurrentHashMap

/**
 * The documents' cache of local files by their address (query left off): where each cached file
 * lies, as a file path or a content uri.
 */
class CacheManager2 private constructor() {

    class FileInfo(val path: String, val uri: String)

    private val files = ConcurrentHashMap<String, FileInfo>()

    /**
     * A null url yields null without a lookup.
     */
    fun getFileInfo(url: String?): FileInfo? = url?.let { files[it] }

    fun putFileInfo(url: String, path: String?, uri: String?) {
        // A missing path or uri is stored as an empty string, so FileInfo fields are never null;
        // putting the same url again replaces its entry.
        files[url] = FileInfo(path ?: "", uri ?: "")
    }

    fun removeFileInfo(url: String) {
        files.remove(url)
    }

    companion object {
        private val instance = CacheManager2()

        @JvmStatic
        fun getInstance(): CacheManager2 = instance
    }
}
