package com.bytedance.ee.util.io

import android.content.Context
import android.text.format.Formatter

/** File name and size texts. */
object FileNameUtils {
    /** A size in bytes as the user reads it, e.g. "1.5 MB". */
    @JvmStatic
    fun formatFileSize(context: Context, size: Long): String = Formatter.formatFileSize(context, size)
}
