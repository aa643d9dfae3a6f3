/*
 * Checks the activity-embedding rules built by SplitRuleFactory and registered with the shared
 * SplitController when LauncherActivity starts. There is one pair rule from the main activity to
 * any activity, and one placeholder rule that fills the second pane. A variant takes a ratio from
 * the caller. SplitController is a process-wide singleton, so the launch test clears its rules in
 * finally to keep them out of later tests.
 */
package window.split

import android.app.Activity
import androidx.window.embedding.SplitController
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPlaceholderRule
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SplitRuleFactoryTest {

    /** The start registers the main activity's split and placeholder rules, sized for the display. */
    @Test
    @Config(qualifiers = "xhdpi")
    fun theStartRegistersTheMainActivitysSplitRules() {
        // Setting up LauncherActivity is what registers the rules, so the test reads them back
        // from the controller instead of calling the factory.
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        try {
            val rules = SplitController.getInstance().getSplitRules()
            val pair = rules.filterIsInstance<SplitPairRule>().single()
            val filter = pair.filters.single()
            assertEquals("com.ss.android.lark.main.app.MainActivity", filter.primaryActivityName.className)
            assertEquals("*", filter.secondaryActivityName.className)
            assertEquals(true, pair.clearTop)
            assertEquals(1200, pair.minWidth)
            assertEquals(1200, pair.minSmallestWidth)
            // The delta is zero, so the primary pane's share must be exactly 0.4f.
            assertEquals(0.4f, pair.splitRatio, 0f)

            val placeholder = rules.filterIsInstance<SplitPlaceholderRule>().single()
            assertEquals(
                "com.ss.android.lark.main.app.MainActivity",
                placeholder.filters.single().componentName.className,
            )
            assertEquals(
                "com.ss.android.lark.main.app.DefaultDualActivity",
                placeholder.placeholderIntent.component?.className,
            )
            // The placeholder intent names a class in the app's own package, taken from the
            // running activity.
            assertEquals(controller.get().packageName, placeholder.placeholderIntent.component?.packageName)

            // A second start replaces the rules of the first.
            Robolectric.buildActivity(LauncherActivity::class.java).setup().destroy()
            // The count stays at one pair rule plus one placeholder rule rather than four.
            assertEquals(2, SplitController.getInstance().getSplitRules().size)
        } finally {
            controller.destroy()
            // Emptying the singleton controller keeps these rules from affecting other tests in
            // the same process.
            SplitController.getInstance().clearRegisteredRules()
        }
    }

    @Test
    fun aGivenRatioReplacesOnlyTheConfiguredRatio() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            // The configured rule is the baseline that the ratio variant is compared with, field
            // by field.
            val configured = SplitRuleFactory.createSplitRule(controller.get())
            val rule = SplitRuleFactory.createSplitRuleWithRatio(controller.get(), 0.5f)
            assertEquals(0.5f, rule.splitRatio, 0f)
            assertEquals(configured.filters, rule.filters)
            assertEquals(configured.minWidth, rule.minWidth)
            assertEquals(configured.minSmallestWidth, rule.minSmallestWidth)
        } finally {
            controller.destroy()
        }
    }

    /**
     * componentOf with a null class name is expected to throw NullPointerException. The finally
     * block still destroys the activity.
     */
    @Test(expected = NullPointerException::class)
    fun aComponentNeedsAClassName() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            SplitRuleFactory.componentOf(controller.get(), null)
        } finally {
            controller.destroy()
        }
    }
}
