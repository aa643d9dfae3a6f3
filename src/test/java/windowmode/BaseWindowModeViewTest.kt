/*
 * Checks how BaseWindowModeView chooses and swaps views as the global window size in
 * VCWindowModeManager changes. The mobile view serves mobile modes, and the pad view is created
 * the first time a pad mode is used. switchViews is called whenever the current view changes.
 * Views records every callback together with the name of the view that is current at that moment,
 * so creation, switching and mode callbacks can be compared in order as one list.
 */
package windowmode

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseWindowModeViewTest {
    private class Holder(val name: String) : WindowModeHolder

    private class Views(private val hasPadView: Boolean) : BaseWindowModeView<Holder>() {
        val calls = mutableListOf<String>()
        override fun onMobilePortrait() { calls += "mobileP:${currentView?.name}" }
        override fun onMobileLandscape() { calls += "mobileL:${currentView?.name}" }
        override fun onPadPortrait() { calls += "padP:${currentView?.name}" }
        override fun onPadLandscape() { calls += "padL:${currentView?.name}" }
        override fun onViewCreated(view: Holder) { calls += "created:${view.name}" }
        override fun switchViews(previousView: Any?, currentView: Any?) {
            calls += "switch:${(previousView as Holder).name}>${(currentView as Holder).name}"
        }
        override fun createPrimaryView() = Holder("mobile")
        override fun createSecondaryView() = if (hasPadView) Holder("pad") else null
    }

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Restoring 400 by 800 after each test keeps the global window mode from carrying over into
     * other tests.
     */
    @After
    fun tearDown() = VCWindowModeManager.applyWindowSize(activity, 400f, 800f)

    @Test
    fun eachModeShowsItsViewCreatedOnceAndSwitchesBetweenThem() {
        val views = Views(hasPadView = true)
        VCWindowModeManager.applyWindowSize(activity, 400f, 800f)
        views.updateWindowMode()
        // 1000 by 1000 is pad landscape. The pad view is created on first use, switched in from
        // mobile, and then told padL.
        VCWindowModeManager.applyWindowSize(activity, 1000f, 1000f)
        views.refreshWindowMode()
        // 900 by 400 switches back to the mobile view that already exists, without creating it
        // again, as mobile landscape.
        VCWindowModeManager.applyWindowSize(activity, 900f, 400f)
        views.refreshWindowMode()
        assertEquals(
            listOf("created:mobile", "mobileP:mobile", "created:pad", "switch:mobile>pad", "padL:pad",
                "switch:pad>mobile", "mobileL:mobile"),
            views.calls
        )
    }

    @Test
    fun withoutAPadViewTheMobileViewServesPadModes() {
        val views = Views(hasPadView = false)
        // 700 by 1000 is pad portrait. With no secondary view, the mobile view gets the padP
        // callback and no switch happens.
        VCWindowModeManager.applyWindowSize(activity, 700f, 1000f)
        views.updateWindowMode()
        assertEquals(listOf("created:mobile", "padP:mobile"), views.calls)
    }
}
