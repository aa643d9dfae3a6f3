/*
 * Groups the device checks with the registration of activity embedding rules on the
 * androidx.window SplitController. The registered rules are kept in one field, so each call can
 * unregister the previous pair before adding the new one.
 */
package com.ss.android.lark.base.embedded

import android.app.Activity
import android.os.Build
import androidx.window.embedding.EmbeddingRule
import androidx.window.embedding.SplitController
import window.split.SplitRuleFactory

/**
 * Activity embedding (two activities side by side on large and foldable screens) and the device
 * facts that the keyboard and window helpers check with it.
 */
object EmbeddedHelper {

    /** OPPO and its sister brands, whose windowing modes are named in their own way. */
    @JvmStatic
    fun isOppo(): Boolean = listOf(Build.MANUFACTURER, Build.BRAND).any {
        // Either the manufacturer or the brand may match, ignoring case, so a device that reports
        // only one of these names still counts.
        it.equals("OPPO", ignoreCase = true) || it.equals("OnePlus", ignoreCase = true) ||
            it.equals("realme", ignoreCase = true)
    }

    /** The system can show activities split side by side. */
    @JvmStatic
    fun isEmbeddedEnabled(): Boolean = SplitController.getInstance().isSplitSupported()

    /**
     * Registers the main activity's split rules: any activity it starts opens beside it, and the
     * placeholder fills the second pane until one does. The system applies them where it can split.
     * A later start replaces the rules of the one before (a placeholder's intent never equals another).
     */
    @JvmStatic
    fun registerSplitRules(act: Activity) {
        val controller = SplitController.getInstance()
        // Unregistering first keeps the controller from holding rules built for an earlier
        // activity. On the first call the list is empty and nothing is removed.
        splitRules.forEach(controller::unregisterRule)
        splitRules = listOf(SplitRuleFactory.createSplitRule(act), SplitRuleFactory.createPlaceholderRule(act))
        splitRules.forEach(controller::registerRule)
    }

    private var splitRules: List<EmbeddingRule> = emptyList()
}
