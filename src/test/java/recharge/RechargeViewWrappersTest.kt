/*
 * Checks RechargeMainViewWrapper and RechargeResultViewWrapper. The top-up page's limit text
 * follows CashierState.card and GaltaNorHostInfo.languageTypeStr, and an over-limit amount shows a
 * warning view. The result page maps trade statuses to strings and shows a discount banner parsed
 * from the result page config, unless the pre-trade response puts the user in the experiment
 * group.
 */
package recharge.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.pay.params.CashierState
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.thirdparty.balance.data.GaltaNorBalanceTradeQueryResponseBean
import com.android.ttcjpaysdk.thirdparty.balance.view.GaltaNorBalanceMainViewWrapper
import com.android.ttcjpaysdk.thirdparty.balance.view.GaltaNorBalanceResultViewWrapper
import com.android.ttcjpaysdk.thirdparty.balancerecharge.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RechargeViewWrappersTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // CashierState and the language are global, so both are put back after each test. The
        // second test's first wrapper needs the pre-trade response still empty.
        CashierState.clear()
        GaltaNorHostInfo.languageTypeStr = "cn"
    }

    @Test
    fun theTopUpPageShowsTheCardsLimitsAndWarnsOfAnAmountOverThem() {
        // The limits are in hundredths: 5000 and 10000 come back as ¥50.00 and ¥100.00.
        CashierState.card = CashierState.PayCard("5000", "10000")
        val page = RechargeMainViewWrapper(FrameLayout(context), object : GaltaNorBalanceMainViewWrapper.a_2 {})
        assertEquals("Up to ¥50.00 each time，¥100.00 a day", page.C())
        // With the en language, only the daily limit is expected in the text.
        GaltaNorHostInfo.languageTypeStr = "en"
        assertEquals("Up to ¥100.00 a day", page.C())

        page.Q("200", longArrayOf(-2L))
        assertEquals(View.VISIBLE, page.y().visibility)
        assertEquals(context.getString(R.string.cj_pay_recharge_exceeding_limit), (page.y() as TextView).text.toString())
        page.Q("20", longArrayOf(0L))
        assertEquals(View.GONE, page.y().visibility)
        assertEquals("", (page.y() as TextView).text.toString())
    }

    @Test
    fun theResultShowsItsStatusAndTheBannerOnlyOutsideTheExperimentGroup() {
        val root = FrameLayout(context)
        val result = RechargeResultViewWrapper(root, object : GaltaNorBalanceResultViewWrapper.a_2 {})
        val data = GaltaNorBalanceTradeQueryResponseBean().apply {
            trade_status = "PROCESSING"
            // The banner is a JSON string inside the config, and its banner_text is what the
            // banner view is expected to show.
            result_page_show_conf.discount_banner = """{"banner_text":"10% off your next top-up","jump_url":"https://example.invalid/promo"}"""
        }
        result.g(data)
        assertEquals(context.getString(R.string.cj_pay_recharge_processing), result.q("PROCESSING"))
        assertEquals(context.getString(R.string.cj_pay_recharge_apply_time_title), result.r("PROCESSING"))
        // A status other than PROCESSING, such as CLOSED, is expected to map to the failure text.
        assertEquals(context.getString(R.string.cj_pay_recharge_fail), result.q("CLOSED"))
        assertEquals("10% off your next top-up", result.j()!!.view.text.toString())

        // This is set only after the first wrapper's checks, so only the second wrapper is
        // expected to hide the banner.
        CashierState.preTradeResponse = CashierState.PreTradeResponse(user_info = CashierState.UserInfo(is_hit_experiment_group = true))
        val hidden = RechargeResultViewWrapper(FrameLayout(context), object : GaltaNorBalanceResultViewWrapper.a_2 {})
        hidden.g(data)
        assertEquals(View.GONE, hidden.j()!!.view.visibility)
    }
}
