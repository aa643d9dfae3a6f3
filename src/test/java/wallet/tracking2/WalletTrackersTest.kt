/*
 * Tests that the cashier, order-queue and withhold-sign trackers in wallet.tracking2 build the
 * params each event carries. Every event is read back from the EventReporter log, which is cleared
 * before each test so only this test's messages are searched. reported() takes the last message
 * starting with the event name and a space and parses the text after that prefix as JSON.
 */
package wallet.tracking2

import com.android.ttcjpaysdk.cyronex.sign.bean.PayTypeItem
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The payment events reach the program's EventReporter, which logs each with its params. */
@RunWith(RobolectricTestRunner::class)
class WalletTrackersTest {
    @Before
    fun clearTheLog() {
        ShadowLog.clear()
    }

    /**
     * last() throws when no message matches, so an event that was never sent fails the test here.
     */
    private fun reported(event: String): JSONObject {
        val line = ShadowLog.getLogsForTag("EventReporter").map { it.msg }.last { it.startsWith("$event ") }
        return JSONObject(line.removePrefix("$event "))
    }

    @Test
    fun cashierEventsCarryTheAppMerchantAndStyle() {
        val tracker = CashierTracker().apply { appId = "app"; merchantId = "shop" }
        tracker.reportPasswordInput(3)
        val params = reported("wallet_password_verify_page_input")
        assertEquals("app", params.getString("app_id"))
        assertEquals("shop", params.getString("merchant_id"))
        // cashier_style and app and merchant ids come back as strings, while time stays a number.
        assertEquals("2", params.getString("cashier_style"))
        assertEquals(3, params.getInt("time"))
    }

    @Test
    fun orderQueueListsEachPayTypeWithItsSupport() {
        // The third argument true gives cashier_style "1"; the second call below passes false and
        // gets "2".
        OrderQueueTracker().reportMethodShow(
            "shop", "app", true, "wallet_withhold_open_page", "card",
            arrayListOf(PayTypeItem("A"), PayTypeItem("B", " "), PayTypeItem("C", "no balance"))
        )
        val params = reported("wallet_orderqueue_setup_method_show")
        assertEquals("1", params.getString("cashier_style"))
        // The pay list is a JSON array nested as a string, so it is parsed a second time.
        val list = JSONArray(params.getString("byte_sub_pay_list"))
        assertEquals(listOf("A", "B", "C"), (0 until 3).map { list.getJSONObject(it).getString("show_name") })
        assertTrue(list.getJSONObject(0).getBoolean("support"))
        assertFalse(list.getJSONObject(0).has("unsupported_reason"))
        assertTrue(list.getJSONObject(1).getBoolean("support"))
        assertEquals(" ", list.getJSONObject(1).getString("unsupported_reason"))
        assertFalse(list.getJSONObject(2).getBoolean("support"))
        assertEquals("no balance", list.getJSONObject(2).getString("unsupported_reason"))

        OrderQueueTracker().reportMethodShow("shop", "app", false, "", "card", arrayListOf())
        assertEquals("2", reported("wallet_orderqueue_setup_method_show").getString("cashier_style"))
    }

    @Test
    fun withholdSignEventsCarryThePageFields() {
        WithholdSignTracker(templateId = "t1", appId = "app").reportOpenPageImp()
        val params = reported("wallet_withhold_open_page_imp")
        assertEquals("t1", params.getString("template_id"))
        // A merchant id that was never given is reported as an empty string.
        assertEquals("", params.getString("merchant_id"))
    }
}
