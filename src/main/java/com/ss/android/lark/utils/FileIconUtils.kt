package com.ss.android.lark.utils

import android.content.Context

/**
 * The root folder of the program's own files.
 */
object FileIconUtils {
    /** The absolute path of the app's files folder. */
    @JvmStatic
    fun getRootPath(context: Context): String = context.filesDir.absolutePath

    /** The same root, as a folder path ending with a slash. */
    @JvmStatic
    fun getRootDirPath(context: Context): String = getRootPath(context).trimEnd('/') + "/"
}
