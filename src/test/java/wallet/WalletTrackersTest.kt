/*
 * Tests that the wallet trackers send their events with the expected params, reading them back
 * from Robolectric's ShadowLog under the "EventReporter" tag. The event helper takes the last log
 * message that starts with the event name and a space, cuts that prefix off and parses the rest as
 * JSON, giving null when no such message exists. Tests put merchant and app ids in
 * PayContextHolder and a pre-trade response in CashierState before tracking. The bind-card test
 * polls the log because that report arrives on another thread.
 */
package wallet

import app.pay.params.CashierState
import bindcard2.PayContextHolder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import wallet.bindcard.BindCardReporter
import wallet.tracking.WalletProgressTracker
import wallet.tracking.WalletTixianTracker

@RunWith(RobolectricTestRunner::class)
class WalletTrackersTest {

    /** The params of the last event of that name that reached the program's event reporter. */
    private fun event(name: String): JSONObject? =
        ShadowLog.getLogsForTag("EventReporter").map { it.msg }.lastOrNull { it.startsWith("$name ") }
            ?.let { JSONObject(it.substring(name.length + 1)) }

    @After
    fun tearDown() {
        // Both holders are shared state that the trackers read, so resetting them keeps ids and
        // the pre-trade response from leaking into the next test.
        CashierState.clear()
        PayContextHolder.set(null, null)
    }

    @Test
    fun withdrawImpressionCarriesTheNoticeFlagAndThePaymentsCommonParams() {
        PayContextHolder.set("m1", "a1")
        // A notice inside the show conf of the pre-trade response is what yields
        // is_paytype_notice_show = 1 below.
        CashierState.preTradeResponse = CashierState.PreTradeResponse(
            cashdesk_show_conf = CashierState.ShowConf(CashierState.NoticeInfo("Cards change at 5pm"))
        )
        WalletTixianTracker().trackImpression("12.00", 0L)

        val params = event("wallet_tixian_imp")!!
        assertEquals(1, params.getInt("is_paytype_notice_show"))
        assertEquals(0, params.getInt("is_tixian_record_show"))
        assertEquals("12.00", params.getString("charge"))
        assertEquals("m1", params.getString("merchant_id"))
        assertEquals("a1", params.getString("app_id"))
        // No start time recorded: no loading time.
        assertFalse(params.has("loading_time"))

        // With the state cleared the notice flag drops to 0, and a start time 50 ms in the past
        // gives a loading_time of at least 50.
        CashierState.clear()
        WalletTixianTracker().trackImpression(null, System.currentTimeMillis() - 50)
        val second = event("wallet_tixian_imp")!!
        assertEquals(0, second.getInt("is_paytype_notice_show"))
        // loading_time is reported as a numeric string, so it is parsed before the comparison.
        assertTrue(second.getString("loading_time").toLong() >= 50)
    }

    @Test
    fun progressAndKeyboardEventsReportEmptyValuesAsEmptyStrings() {
        WalletProgressTracker().trackProgressImp(null, "", 0L)
        val progress = event("wallet_tixian_progress_imp")!!
        assertEquals("", progress.getString("status"))
        assertEquals("", progress.getString("reason_type"))

        WalletTixianTracker().trackKeyboardVisibility(false, "3")
        assertEquals("3", event("wallet_tixian_keyboard_hide")!!.getString("charge"))
    }

    @Test
    fun bindCardStatusIsReportedOffTheCallersThread() {
        PayContextHolder.set("m2", "a2")
        BindCardReporter.report("bind_card", "0", "ok", "")
        // The report does not land synchronously, so the log is polled every 20 ms for up to 5
        // seconds instead of being read once.
        val deadline = System.currentTimeMillis() + 5000
        var params = event("wallet_rd_bindcard_interface_status")
        while (params == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            params = event("wallet_rd_bindcard_interface_status")
        }
        assertEquals("bind_card", params!!.getString("method"))
        assertEquals("m2", params.getString("merchant_id"))
    }
}
