package com.bytedance.ee.util.io

/** File names and the icon key of a file by its extension. */
object FileUtils {
    /** The last path segment of [path]; without its extension when [withExtension] is false. */
    @JvmStatic
    fun getFileName(withExtension: Boolean, path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        return if (withExtension || !name.contains('.')) name else name.substringBeforeLast('.')
    }

    /** The icon of a file named [fileName]: its extension in lower case, empty when it has none. */
    @JvmStatic
    fun getFileIconUrl(fileName: String?): String {
        val name = fileName?.substringAfterLast('/') ?: return ""
        return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
    }
}
