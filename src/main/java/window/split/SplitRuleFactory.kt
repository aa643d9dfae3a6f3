/*
 * Builds androidx.window embedding rules that keep the MainActivity class on one side of a split
 * window. Each builder reads its width thresholds from SplitLayoutConfig for the given activity
 * and turns class names into components of that activity's package through componentOf. The two
 * pair rules differ only in where the split ratio comes from, and the placeholder rule adds a
 * DefaultDualActivity screen beside the main activity.
 */
package window.split

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.window.embedding.ActivityFilter
import androidx.window.embedding.SplitPairFilter
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPlaceholderRule
import com.ss.android.lark.base.embedded.SplitLayoutConfig

object SplitRuleFactory {


    @JvmStatic
    fun createSplitRule(act: Activity): SplitPairRule {

        val appSplitOptions = SplitLayoutConfig.of(act)
        // The "*" secondary class name acts as a wildcard, so any activity of this package opened
        // from the main activity is paired beside it while the window meets the minimum widths.
        return SplitPairRule(
            setOf(
                SplitPairFilter(
                    componentOf(act, "com.ss.android.lark.main.app.MainActivity"),
                    componentOf(act, "*"),
                    null
                )
            ),
            clearTop = true,
            minWidth = appSplitOptions.getMinWidth(),
            minSmallestWidth = appSplitOptions.getMinSmallestWidth(),
            splitRatio = appSplitOptions.getSplitRatio()
        )
    }

    @JvmStatic
    fun createSplitRuleWithRatio(act: Activity, ratio: Float): SplitPairRule {
        val appSplitOptions = SplitLayoutConfig.of(act)
        // The caller's ratio is passed through unchecked, so any range limits are left to
        // SplitPairRule.
        return SplitPairRule(
            setOf(
                SplitPairFilter(
                    componentOf(act, "com.ss.android.lark.main.app.MainActivity"),
                    componentOf(act, "*"),
                    null
                )
            ),
            clearTop = true,
            minWidth = appSplitOptions.getMinWidth(),
            minSmallestWidth = appSplitOptions.getMinSmallestWidth(),
            splitRatio = ratio
        )
    }

    @JvmStatic
    fun createPlaceholderRule(act: Activity): SplitPlaceholderRule {
        val appSplitOptions = SplitLayoutConfig.of(act)
        return SplitPlaceholderRule(
            setOf(
                ActivityFilter(
                    componentOf(act, "com.ss.android.lark.main.app.MainActivity"),
                    null
                )
            ),
            placeholderIntent = Intent().apply {
                // The placeholder is launched into the secondary side while no other activity is
                // paired there.
                component = componentOf(act, "com.ss.android.lark.main.app.DefaultDualActivity")
            },
            // androidx.window 1.0.0's placeholder is never sticky: it finishes when the window is too small.
            minWidth = appSplitOptions.getMinWidth(),
            minSmallestWidth = appSplitOptions.getMinSmallestWidth(),
            splitRatio = appSplitOptions.getSplitRatio()
        )
    }


    @JvmStatic
    fun componentOf(act: Activity, className: String?): ComponentName {
        // The !! throws a NullPointerException on a null class name, even though the parameter
        // type allows null.
        return ComponentName(act.packageName, className!!)
    }
}
