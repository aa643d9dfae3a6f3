package paymethod

import android.app.Activity
import android.os.Looper
import app.cashier.state.CashierPayState
import com.android.ttcjpaysdk.base.service.ICJPayNewCardCallback
import com.android.ttcjpaysdk.base.service.ICJPayNormalBindCardService
import com.android.ttcjpaysdk.base.service.ICJPayTimeTrackCallback
import com.android.ttcjpaysdk.base.service.INormalBindCardCallback
import com.android.ttcjpaysdk.base.service.bean.NormalBindCardBean
import com.android.ttcjpaysdk.base.ui.data.AssetInfoBean
import com.android.ttcjpaysdk.thirdparty.data.FrontPreTradeInfo
import com.ss.android.lark.LarkApplication
import cyronex.request.CyroNexRequester
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pretrade.PreTradeView
import com.android.ttcjpaysdk.cyronex.paymentmethod.R

@RunWith(RobolectricTestRunner::class)
class PaymentMethodPresenterTest {
    private val context = LarkApplication.instance
    private val events = mutableListOf<String>()
    private val view = object : PreTradeView {
        override fun onUpdateUI(result: FrontPreTradeInfo, isRefresh: Boolean) { events += "update" }
        override fun onLoading() { events += "loading" }
        override fun onError(msg: String) { events += "error '$msg'" }
        override fun onDismiss() { events += "dismiss" }
        override fun onResult(success: FrontPreTradeInfo, isRisk: Boolean, errorCode: String?) { events += "result" }
        override fun onSecondaryEvent(eventName: String, errorCode: String, errorMsg: String?) { events += "failed $eventName $errorMsg" }
    }
    private val presenter = PaymentMethodPresenter().apply { attachView(this@PaymentMethodPresenterTest.context, CyroNexRequester("a-1", "m-1"), view) }

    private fun asset(index: Int, symbol: String, enabled: Boolean = true, subs: List<AssetInfoBean> = emptyList()) = AssetInfoBean().apply {
        asset_basic_show_info.index = index
        asset_basic_show_info.status = if (enabled) "1" else "0"
        asset_meta_info.uniqueSymbol = symbol
        sub_asset_info_list.addAll(subs)
    }

    private fun group(type: String, vararg indexes: Int) = FrontPreTradeInfo.GroupInfo().apply {
        group_type = type
        asset_index_list.addAll(indexes.toList())
    }

    @Before
    fun resetState() {
        CashierPayState.preTradeInfo = FrontPreTradeInfo()
        CashierPayState.outParams = null
        CashierPayState.chosenSubPayType = null
        CashierPayState.isRetryRequired = false
    }

    @Test
    fun aPayTypeQueryGoesToTheServerAndItsFailureKeepsTheRetryAndReachesTheView() {
        presenter.refreshPayType("fresh", JSONArray().put("top"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed 503 ${context.getString(R.string.cj_pay_network_error)}"), events)
        assertTrue(CashierPayState.isRetryRequired)

        // A page refresh in the error state shows the error and queries again, without the error text.
        events.clear()
        presenter.refreshPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("error ''", "failed 503 null"), events)
    }

    @Test
    fun theSelectedNestedCardChoosesItsParentWhichListsFirstInItsGroup() {
        val b1 = asset(10, "b1", enabled = false)
        val b2 = asset(11, "b2")
        val info = FrontPreTradeInfo().apply {
            code = "CD000000"
            pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list.addAll(listOf(asset(0, "a"), asset(1, "b", subs = listOf(b1, b2))))
            pre_trade_info.cashier_page_info.asset_info.asset_primary_show_info.asset_select_page_group_info_list
                .addAll(listOf(group("normal", 0, 1), group("combine_card", 1)))
        }
        presenter.updateSelection(false, "b2", "", "b1")

        val list = presenter.buildAssetList(info, emptyMap())
        val groups = list.groups
        assertEquals(listOf("normal"), groups.map { it.groupType })
        assertEquals(listOf("b", "a"), groups[0].items.map { it.assetInfo.asset_meta_info.uniqueSymbol })
        assertTrue(groups[0].items[0].assetInfo.asset_basic_show_info.choose)
        assertFalse(groups[0].items[1].assetInfo.asset_basic_show_info.choose)
        // The last card is unusable, so the first usable one under the parent is chosen instead.
        assertFalse(b1.asset_basic_show_info.choose)
        assertTrue(b2.asset_basic_show_info.choose)
        assertEquals(1, CashierPayState.chosenSubPayType!!.index)
    }

    @Test
    fun forbiddenCombinePayDropsAssetsThatNeedCombiningAndTheTitleFollowsTheMode() {
        CashierPayState.outParams = CashierPayState.OutParams().apply { forbidCombinePay = true }
        val info = FrontPreTradeInfo().apply {
            pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list.addAll(
                listOf(asset(0, "a").apply { asset_basic_show_info.need_combine = true }, asset(1, "b")),
            )
            pre_trade_info.cashier_page_info.asset_info.asset_primary_show_info.asset_select_page_group_info_list.add(group("combine_card", 0, 1))
        }
        presenter.updateSelection(true, "b", "a", "")
        val list = presenter.buildAssetList(info, emptyMap())
        assertEquals(listOf("b"), list.groups.single().items.map { it.assetInfo.asset_meta_info.uniqueSymbol })

        assertEquals("combined", presenter.getPageTitle(context, "combined"))
        assertEquals(context.getString(R.string.cj_pay_method_page_title_for_combine), presenter.getPageTitle(context, " "))
        presenter.updateSelection(false, "", "", "")
        assertEquals(context.getString(R.string.cj_pay_method_page_title), presenter.getPageTitle(context, "combined"))
    }

    @Test
    fun theCardBindingsLoadingShowsAsLoadingOnlyWhileItRuns() {
        var newCard: ICJPayNewCardCallback? = null
        val binding = module {
            single<ICJPayNormalBindCardService> { object : ICJPayNormalBindCardService {
                override fun setPayNewCardCallback(callback: ICJPayNewCardCallback?) { newCard = callback }
                override fun setPayTimeTrackCallback(callback: ICJPayTimeTrackCallback?) {}
                override fun startBindCardProcess(activity: Activity, type: ICJPayNormalBindCardService.BindCardType, bean: NormalBindCardBean, callback: INormalBindCardCallback?) {}
            } }
        }
        loadKoinModules(binding)
        try {
            presenter.startNewCardBind(Robolectric.buildActivity(Activity::class.java).get(), asset(0, "a"), null)
            newCard!!.showLoading(true, null)
            assertEquals(listOf("loading"), events)
            newCard!!.showLoading(false, null)
            assertFalse(events.last() == "loading")
        } finally {
            unloadKoinModules(binding)
        }
    }
}
