/*
 * Checks the monitor that reports landing on a bot's chat page and the outcomes of suggestion
 * traces. Events are read back from EventReporter log lines, each an event name and a space
 * followed by JSON params. The landing test first sets the account and main-bot state, which the
 * report reads.
 */
package veltatra

import com.valreria.evdanix.chat.api.AuthModelDelegate
import com.valreria.evdanix.chat.bean.VeltaTraParams
import com.valreria.evdanix.chat.bean.VeltaTraResponseData
import com.valreria.platform.service.AccountService
import com.valreria.suggest.impl.wcb.WcbDataSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import wcb.trace.WcbTraceData

@RunWith(RobolectricTestRunner::class)
class VeltaTraMonitorTest {
    private fun events(name: String) = ShadowLog.getLogsForTag("EventReporter").map { it.msg }
        .filter { it.startsWith("$name ") }.map { JSONObject(it.substringAfter(' ')) }

    // Job: entering a bot's chat from a push is reported, with the main-bot and sign-in state.
    @Test
    fun landingReportsThePushTheMainBotAndTheSignIn() {
        AccountService.update("user-1", false)
        AuthModelDelegate.updateMainBot(AuthModelDelegate.MainBotConversationInfo("conv-1"))
        // The main looper is idled so that the account and main-bot updates have landed before the
        // report reads them.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The push params supply the push id and the schema, and their presence makes is_from_push
        // true.
        val source = WcbDataSource("conv-1", "bot-7", WcbDataSource.PushParams("push-9", "app://bot"))
        VeltaTraMonitor(source).reportLanding()

        val landing = events("dev_landing_chat_page").last()
        assertEquals("push-9", landing.getString("push_content_id"))
        assertEquals("app://bot", landing.getString("ug_advertise_schema"))
        // The source's conversation matches the main bot's conv-1, so is_main_bot is true.
        assertTrue(landing.getBoolean("is_main_bot"))
        assertTrue(landing.getBoolean("is_login"))
        assertFalse(landing.getBoolean("is_tourist_mode"))
        assertTrue(landing.getBoolean("is_from_push"))
        assertEquals("bot-7", landing.getString("bot_id"))
    }

    // A suggestion's trace: an interception reports failure with its error, a success the times and counts.
    @Test
    fun interceptAndSuccessCarryTheTraceTimesAndResponse() {
        val trace = WcbTraceData("conv-2", 3, VeltaTraParams(pushContentId = null), "enter", apiStartTs = 1000,
            apiFinishTs = 1250, msgFinishTs = 1400,
            response = VeltaTraResponseData(listOf("a", "b"), 2, VeltaTraResponseData.Conf(60L, null)))
        val monitor = VeltaTraMonitor(WcbDataSource("conv-2"))
        monitor.reportIntercept(trace, "too frequent", 7)
        monitor.reportSuccess(trace)

        // takeLast(2) gives the intercept event and then the success event, in the order they were
        // reported.
        val (intercept, success) = events("dev_wcb_monitor_event").takeLast(2)
        assertEquals("0", intercept.getString("success"))
        assertEquals(7, intercept.getInt("error_code"))
        assertEquals("too frequent", intercept.getString("error_msg"))
        assertEquals("1", success.getString("success"))
        // api_time is 1250 - 1000 = 250, and total_time is 1400 - 1000 = 400.
        assertEquals(250, success.getInt("api_time"))
        assertEquals(400, success.getInt("total_time"))
        assertEquals(2, success.getInt("candidate_cnt"))
        assertEquals(2, success.getInt("nex_pulse_type"))
        // freq_control_interval is the 60 given as the first value of the response's Conf.
        assertEquals(60, success.getInt("freq_control_interval"))
        assertEquals("null", success.getString("through_token"))
        // A null pushContentId makes is_from_push false, and no wcb_update_interval key is
        // written.
        assertFalse(success.getBoolean("is_from_push"))
        assertFalse(success.has("wcb_update_interval"))
    }
}
