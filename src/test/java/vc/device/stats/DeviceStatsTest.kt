/*
 * Checks the hardware analytics reporter and three status-bar holders. The reporter must send
 * exactly one event to whatever EventSink Koin provides. Here that sink is a Koin module that
 * appends each event and its parameters to a list, and tearDown unloads the module after every
 * test. The holder tests inflate vc_meeting_status_bar into a detached FrameLayout, drive each
 * holder through show, bind, update and release calls, and then read visibility and TextView text.
 */
package vc.device.stats

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.fragment.presenter.MeetingComponents
import com.ss.android.vc.R
import eventsink.EventSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vc.device.stats.DeviceStatisticsReporter
import vc.inmeeting.statusbar.ValroNixTimeHolder
import vc.inmeeting.statusbar.MyAiSummaryHolder
import vc.inmeeting.statusbar.AiInterpretationHolder
import com.ss.android.vc.common.widget.AITagView
import com.ss.android.vc.entity.VcI18nKeyInfo

/** The hardware device analytics through the event sink of the start, and the breakout room's time in the status bar. */
@RunWith(RobolectricTestRunner::class)
class DeviceStatsTest {
    /**
     * Every event the sink receives, in arrival order, as its name and parameter map; the map may
     * be null.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private val sink = module {
        single<EventSink> { object : EventSink {
            override fun sendEvent(event: String, paramsMap: Map<String, Any?>?) { sent += event to paramsMap }
        } }
    }
    /**
     * Supplies the user id "me", which the reporter copies into the user_id parameter.
     */
    private val user = object : MeetingComponents {
        override fun getUserId() = "me"
        override fun isBackgroundEnabled() = false
    }

    @After
    fun tearDown() {
        unloadKoinModules(sink)
    }

    @Test
    fun aConnectedDeviceIsReportedWithItsIdHashedAndWhetherItRecords() {
        // Loaded inside this test rather than in a setup method, so only this test's reporter call
        // resolves the recording sink.
        loadKoinModules(sink)

        DeviceStatisticsReporter.reportConnectionSucceed(user, "dev-1", true)

        // single() fails unless one reporter call produced exactly one event.
        val (event, params) = sent.single()
        assertEquals("vc_hardware_action_status", event)
        assertEquals("connection_succeed", params!!["action_type"])
        assertEquals("recording", params["device_status"])
        assertEquals("d3200", params["hardware_device_type"])
        assertEquals("me", params["user_id"])
        // The device id arrives as a 64-character string that does not contain the raw id, so the
        // reporter transforms it before sending.
        val id = params["hardware_device_id"] as String
        assertEquals(64, id.length)
        assertFalse(id.contains("dev-1"))
    }

    @Test
    fun theBreakoutRoomTimeShowsOnceInflatedAndZerosForNoTime() {
        val context = RuntimeEnvironment.getApplication()
        // Passing the FrameLayout with attachToRoot false gives the root layout params without
        // adding it to any parent.
        val bar = LayoutInflater.from(context).inflate(R.layout.vc_meeting_status_bar, FrameLayout(context), false)
        val holder = ValroNixTimeHolder(bar, false)
        assertFalse(holder.isContainerVisible())

        holder.show()
        // A null end time still renders, as "00:00".
        holder.setEndTimeText(null)

        assertTrue(holder.isContainerVisible())
        assertEquals("00:00", bar.findViewById<TextView>(R.id.room_end_time_left).text.toString())
        holder.release()
        assertFalse(holder.isContainerVisible())
    }

    @Test
    fun theAiSummaryEntryShowsWhatTheSummaryDoesAndItsQuota() {
        val context = RuntimeEnvironment.getApplication()
        val bar = LayoutInflater.from(context).inflate(R.layout.vc_meeting_status_bar, FrameLayout(context), false)
        val holder = MyAiSummaryHolder(bar, false, false)
        // The last argument bind takes: a true flag paired with an empty string and a default
        // VcI18nKeyInfo.
        val available = true to ("" to VcI18nKeyInfo())

        holder.bind(true, false, false, true, false, false, available)
        assertTrue(holder.isShowing())
        assertEquals("View summary", bar.findViewById<TextView>(R.id.text_myai).text.toString())
        // Setting the third and fifth flags changes the label to the paused text.
        holder.bind(true, false, true, true, true, false, available)
        assertEquals("AI summary paused", bar.findViewById<TextView>(R.id.text_myai).text.toString())
        // A true first argument with a null second shows the unlimited quota tag.
        holder.updateQuota(true, null)
        assertEquals(AITagView.Type.Unlimit, (holder.getQuotaTag() as AITagView).type)

        val interpretation = AiInterpretationHolder(bar, false)
        // showOriginalOption writes "Original" into the language text and makes the container
        // visible.
        interpretation.showOriginalOption()
        assertEquals("Original", interpretation.getLanguageText()!!.text.toString())
        assertTrue(interpretation.getContainer()!!.visibility == android.view.View.VISIBLE)
    }
}
