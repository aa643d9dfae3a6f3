/*
 * Name helpers that take the text after the last slash and split it at the last dot; both return
 * an empty string for a null input.
 */
package com.bytedance.ee.util.io

/** File names and the icon key of a file by its extension. */
object FileUtils {
    /**
     * The last path segment of [path]; without its extension when [stripExtension] is true (the
     * video compressor asks with false for the whole name, then cuts the extension itself).
     */
    @JvmStatic
    fun getFileName(stripExtension: Boolean, path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        // Example: "a/b.tar.gz" with stripExtension gives "b.tar", a name with no dot comes back
        // whole, and ".hidden" gives an empty string.
        return if (!stripExtension || !name.contains('.')) name else name.substringBeforeLast('.')
    }

    /** The icon of a file named [fileName]: its extension in lower case, empty when it has none. */
    @JvmStatic
    fun getFileIconUrl(fileName: String?): String {
        val name = fileName?.substringAfterLast('/') ?: return ""
        // Example: "Photo.JPG" gives "jpg", while "a.b/file" gives an empty string because its
        // only dot is in a folder name.
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }
}
