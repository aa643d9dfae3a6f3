/*
 * Shows toasts on a launcher activity and inspects the decor view, where a shown toast's bar is
 * the last child. The first toast's action cancels it, which must fire the dismiss listener once
 * and take the bar off the decor. The second toast must remove itself once the looper runs past
 * its duration.
 */
package com.norriren.component.universe_design.toast

import android.view.ViewGroup
import android.widget.LinearLayout
import com.ss.android.lark.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UDToastTest {

    @Test
    fun anActivityToastRunsItsActionAndTellsItsDismissListenerWhenItGoes() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        val events = mutableListOf<String>()
        val toast = UDToast.build(activity).setText("Copied")
            .setActionString("Open", object : UDToast.ActionListener {
                override fun onClick(toast: ToastApi) {
                    events += "action"
                    toast.cancel()
                }
            })
            .setOnDismissListener(object : UDToast.DismissListener {
                override fun onDismiss() {
                    events += "dismiss"
                }
            })
            .show()
        val bar = decor.getChildAt(decor.childCount - 1) as LinearLayout
        bar.getChildAt(bar.childCount - 1).performClick()
        assertEquals(listOf("action", "dismiss"), events)
        assertNull(bar.parent)

        // The duration is 1000 ms, so idling 1001 ms passes it and lets the removal run.
        UDToast.build(activity).setText("Saved").setDuration(1000).show()
        val count = decor.childCount
        ShadowLooper.idleMainLooper(1001, TimeUnit.MILLISECONDS)
        assertEquals(count - 1, decor.childCount)
        // Cancelling a toast that is already gone adds no second dismiss event.
        toast.cancel()
        assertEquals(listOf("action", "dismiss"), events)
    }
}
