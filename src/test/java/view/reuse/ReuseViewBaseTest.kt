/*
 * Checks ReuseViewBase together with NitaViewManager. Registering a spec inflates its layout ahead
 * of time into a pool of the size the spec asks for. A request takes a view from that pool, binds
 * it for a position, and points its MutableContextWrapper at the requesting activity. The
 * scheduler type decides when the pool fills: IMMEDIATE right at registration, IDLE only once the
 * main thread goes idle.
 */
package view.reuse

import android.app.Activity
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.nita.view.NitaViewManager
import com.bytedance.nita.api.NitaSchdulerType
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReuseViewBaseTest {
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private class TitleViews(private val type: NitaSchdulerType) : ReuseViewBase() {
        // Records each view and position that bindView is called with, so the test can check the
        // request bound the view it returned.
        val bound = ArrayList<Pair<View, Int>>()
        override fun getLayoutIds() = intArrayOf(R.layout.valreria_chat_title_align_left_style)
        override fun getPoolSize() = 2
        override fun getSchedulerType() = type
        override fun bindView(view: View, activity: Activity, pos: Int) {
            bound += view to pos
        }
    }

    @Test
    fun aRegisteredViewComesPrebuiltBoundAndOnTheActivityAndThePoolRefills() {
        val spec = TitleViews(NitaSchdulerType.IMMEDIATE)
        NitaViewManager.instance.register(spec, activity)
        assertEquals(2, NitaViewManager.instance.pooled(spec.getViewKey()))

        // A synchronous request takes one of the two pooled views, and the pool is topped up
        // before the call returns, so the count stays 2.
        val view = spec.getReuseViewWithActvity(3, activity)
        assertNotNull(view.findViewById<View>(R.id.tab_layout))
        assertTrue((view as ViewGroup).childCount > 0)
        assertSame(activity, (view.context as MutableContextWrapper).baseContext)
        assertEquals(listOf(view to 3), spec.bound)
        assertEquals(2, NitaViewManager.instance.pooled(spec.getViewKey()))

        // With isSync false the refill is posted instead, so the pool shows 1 until the main
        // looper runs it.
        spec.getReuseViewWithActvity(4, activity, isSync = false)
        assertEquals(1, NitaViewManager.instance.pooled(spec.getViewKey()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, NitaViewManager.instance.pooled(spec.getViewKey()))
    }

    @Test
    fun anIdleSpecFillsItsPoolOnceTheMainThreadIsIdleAndAnUnknownKeyGivesNoView() {
        val spec = object : ReuseViewBase() {
            override fun getLayoutIds() = intArrayOf(R.layout.valreria_chat_title_align_left_style)
            override fun getPoolSize() = 1
            override fun getSchedulerType() = NitaSchdulerType.IDLE
        }
        NitaViewManager.instance.register(spec, activity)
        // Registering an IDLE spec pools nothing until the looper is idled, and then its single
        // slot is filled.
        assertEquals(0, NitaViewManager.instance.pooled(spec.getViewKey()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, NitaViewManager.instance.pooled(spec.getViewKey()))

        val unregistered = object : ReuseViewBase() {
            override fun getLayoutIds() = intArrayOf()
            override fun getPoolSize() = 0
            override fun getSchedulerType() = NitaSchdulerType.IMMEDIATE
        }
        // A key that was never registered gives no view, whatever flags are passed.
        assertEquals(null, NitaViewManager.instance.createView(unregistered.getViewKey(), 0, activity, true, true))
    }
}
