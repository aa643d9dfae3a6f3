package com.ss.android.lark.base.embedded

import android.os.Build
import androidx.window.embedding.SplitController

/**
 * Activity embedding (two activities side by side on large and foldable screens) and the device
 * facts that the keyboard and window helpers check with it.
 */
object EmbeddedHelper {

    /** OPPO and its sister brands, whose windowing modes are named in their own way. */
    @JvmStatic
    fun isOppo(): Boolean = listOf(Build.MANUFACTURER, Build.BRAND).any {
        it.equals("OPPO", ignoreCase = true) || it.equals("OnePlus", ignoreCase = true) ||
            it.equals("realme", ignoreCase = true)
    }

    /** The system can show activities split side by side. */
    @JvmStatic
    fun isEmbeddedEnabled(): Boolean = SplitController.getInstance().isSplitSupported()
}
