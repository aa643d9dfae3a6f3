/*
 * Resolves the plugins folder under filesDir, calling mkdirs on each call so it and its parents
 * exist, and returns its absolute path.
 */
package com.obralix.lark.platform.component.storage.file.dirs

import android.content.Context
import java.io.File

/** The folder that downloaded plugins (such as the RTC SDK's libraries) are kept in. */
object PluginHost {
    private const val DIR_NAME = "plugins"

    /** The plugins' folder in the app's private files, made when missing. */
    @JvmStatic
    fun getDirPath(context: Context): String =
        File(context.filesDir, DIR_NAME).apply { mkdirs() }.absolutePath
}
