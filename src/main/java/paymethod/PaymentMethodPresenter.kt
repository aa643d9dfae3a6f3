/*
 * Runs the payment-method selection page: it asks the server for the pay-type list, tracks which
 * asset is selected, which is the default and which was last chosen, rebuilds the display list
 * from a fresh response, and starts credit activation or card binding. queryPayType posts the
 * request and, on success, stores the response in CashierPayState.preTradeInfo and derives the
 * selection symbols from it. buildAssetList, findDefaultAssetInfo and updateSelectedAsset then
 * read or change that shared preTradeInfo in place. The four selection fields are written by
 * updateSelection or by a successful asset query, so they must be set before the list is built or
 * a card is bound. Results reach the view only through rootView callbacks, which are skipped when
 * the view is absent.
 */
package paymethod

import android.app.Activity
import android.content.Context
import app.cashier.state.CashierPayState
import json.JsonUtils2
import app.log5.Logger2
import app.mvp4.BasePresenter2
import app.resource2.ResourceFetcher
import cyronex.request.CyroNexRequester
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.service.GaltaNorServiceManager
import com.android.ttcjpaysdk.base.service.ICJPayNewCardCallback
import com.android.ttcjpaysdk.base.service.ICJPayNormalBindCardService
import com.android.ttcjpaysdk.base.service.ICJPayPaymentMethodService
import com.android.ttcjpaysdk.base.service.ICJPayTimeTrackCallback
import com.android.ttcjpaysdk.base.service.INormalBindCardCallback
import com.android.ttcjpaysdk.base.service.bean.NormalBindCardBean
import com.android.ttcjpaysdk.base.settings.GaltaNorSettingsManager
import com.android.ttcjpaysdk.base.ui.data.AssetInfoBean
import com.android.ttcjpaysdk.cyronex.paymentmethod.R
import com.android.ttcjpaysdk.cyronex.paymentmethod.proxy.CreditPayActivateProxy
import com.android.ttcjpaysdk.std.asset.bean.AssetGroupWrapper
import com.android.ttcjpaysdk.std.asset.bean.StdAssetItemBean
import com.android.ttcjpaysdk.std.asset.bean.StdAssetListBean
import com.android.ttcjpaysdk.thirdparty.data.GaltaNorProcessInfo
import com.android.ttcjpaysdk.thirdparty.data.FrontPreTradeInfo
import com.android.ttcjpaysdk.thirdparty.data.FrontSubPayTypeInfo
import net.ResultCallback2
import org.json.JSONArray
import org.json.JSONObject
import pretrade.PreTradeView

/**
 * model posts the server calls and rootView receives the results; either may be null, so every use
 * goes through a safe call and does nothing when it is missing.
 */
class PaymentMethodPresenter : BasePresenter2<CyroNexRequester, PreTradeView>() {

    private val logTag = "StdPaymentMethodPresenter"

    /**
     * Chooses between combine mode and single mode: it selects the group filter in buildAssetList,
     * the page title, and the payType and fund index used in card binding. Only updateSelection
     * sets it.
     */
    private var isCombine = false

    /**
     * uniqueSymbol of the asset to mark as chosen when the list is built; buildAssetList matches
     * it against top-level assets first, then inside nested sub-asset lists.
     */
    private var selectedUniqueSymbol = ""

    /**
     * uniqueSymbol of the main asset in a combine pair; findDefaultAssetInfo looks it up, and card
     * binding falls back to it when the combine detail carries no symbol.
     */
    private var defaultUniqueSymbol = ""

    /**
     * uniqueSymbol used to preselect a card inside each nested sub-asset list; an empty value
     * means the server's own choose flags are kept.
     */
    private var lastUniqueSymbol = ""

    /**
     * A non-null topAssets marks a refresh after assets were picked. Only then are the asset
     * fields sent, a network-error tip prepared, and the selection symbols recomputed from the
     * response.
     */
    private fun queryPayType(freshSymbol: String?, topAssets: JSONArray?) {
        val preTradeObj = JSONObject().apply {
            putSafely("trade_scene", "trade_create")
            putSafely("support_asset_standard", "1")
            // A null or empty freshSymbol leaves the key out entirely.
            if (!freshSymbol.isNullOrEmpty())
                putSafely("yuefu_pay_status", freshSymbol)

            if (topAssets != null) {
                putSafely("top_asset_meta_info_list", topAssets)
                putSafely("use_new_asset_scene", "new_card_pay")
                // The combine status comes from the asset count: one asset gives "close", two or
                // more give "open".
                val combineStatus = if (topAssets.length() == 1) {
                    "close"
                } else {
                    "open"
                }
                putSafely("user_combine_pay_status", combineStatus)
            }
        }

        val bizParamObj = JSONObject().apply {
            putSafely("process_info", buildProcessInfo())
            // The pre-trade params are nested as a JSON string, not as an object.
            putSafely("pre_trade_params", preTradeObj.toString())
        }

        // Only asset refreshes pass an error tip to the view; a plain query passes null.
        val errorTips = if (topAssets != null) {
            ResourceFetcher.getString18(context, R.string.cj_pay_network_error)
        } else {
            null
        }

        model?.post(
            "bytepay.cashdesk.query_pay_type",
            bizParamObj,
            object : ResultCallback2<FrontPreTradeInfo> {
                override fun onSuccess(response: FrontPreTradeInfo) {
                    // Only this exact code counts as success. Any other response still reaches
                    // onResult below, but shared state is left untouched.
                    val isSuccess = response.code == "CD000000"
                    if (isSuccess) {
                        CashierPayState.preTradeInfo = response

                        if (topAssets != null) {
                            val assetInfoList = response.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list
                            // The asset the server flagged as chosen wins; otherwise the first
                            // asset is used. An empty list leaves all symbols unchanged.
                            var realChosenAssetInfo = assetInfoList.find { it.asset_basic_show_info.choose }
                            if (realChosenAssetInfo == null) {
                                realChosenAssetInfo = assetInfoList.firstOrNull()
                            }
                            realChosenAssetInfo?.let { chosenAssetInfo ->
                                if (chosenAssetInfo.isNeedCombine) {
                                    val combineAssetInfo = assetInfoList.find {
                                        it.asset_basic_show_info.index == chosenAssetInfo.asset_combine_pay_info.default_combine_asset_index
                                    }
                                    val assetMetaInfo = combineAssetInfo?.asset_meta_info ?: chosenAssetInfo.asset_combine_pay_info.asset_to_combine_asset_info_list[0].asset_meta_info
                                    Logger2.i2(logTag, "queryPayType success combine choose ${assetMetaInfo.asset_id}")
                                    lastUniqueSymbol = assetMetaInfo.uniqueSymbol
                                    defaultUniqueSymbol = chosenAssetInfo.asset_meta_info.uniqueSymbol
                                    selectedUniqueSymbol = assetMetaInfo.uniqueSymbol
                                } else {
                                    Logger2.i2(logTag, "queryPayType success choose ${chosenAssetInfo.asset_meta_info.asset_id}")
                                    lastUniqueSymbol = chosenAssetInfo.asset_meta_info.uniqueSymbol
                                    selectedUniqueSymbol = chosenAssetInfo.asset_meta_info.uniqueSymbol
                                }
                            }
                        }

                        // The selection reset and the clearing of the retry flag happen only on
                        // success, so a failed call after refreshPayType leaves isRetryRequired
                        // true.
                        CashierPayState.resetSelection()
                        CashierPayState.isRetryRequired = false
                    }
                    // Called for every response that arrives, successful or not; the second
                    // argument tells the view whether this was an asset refresh.
                    rootView?.onResult(response, topAssets != null, errorTips)
                }

                override fun onFailure(code: String, deprecated: String) {
                    // Transport failures go to a separate view callback, with the same error tip
                    // rule.
                    rootView?.onSecondaryEvent(code, deprecated, errorTips)
                }
            },
        )
    }

    /**
     * Copies three fields from the processInfo JSON held in outParams. When that JSON parses to
     * null, an empty object is returned and sent as-is.
     */
    private fun buildProcessInfo(): JSONObject {
        val processObj = JSONObject()
        val processInfo = JsonUtils2.fromJson(
            CashierPayState.outParams?.processInfo,
            GaltaNorProcessInfo::class.java,
        )
        processInfo?.let {
            processObj.putSafely("process_id", it.process_id)
            processObj.putSafely("create_time", it.create_time)
            processObj.putSafely("process_info", it.process_info)
        }
        return processObj
    }

    /**
     * Overwrites all four selection fields together, replacing whatever a previous query derived.
     */
    fun updateSelection(isCombine: Boolean, selectedUniqueSymbol: String, defaultUniqueSymbol: String, lastUniqueSymbol: String) {
        this.isCombine = isCombine
        this.selectedUniqueSymbol = selectedUniqueSymbol
        this.defaultUniqueSymbol = defaultUniqueSymbol
        this.lastUniqueSymbol = lastUniqueSymbol
    }

    /**
     * The retry flag is raised before the query and cleared only when a successful response is
     * handled.
     */
    fun refreshPayType(freshSymbol: String? = null, topAssets: JSONArray? = null) {
        CashierPayState.isRetryRequired = true
        queryPayType(freshSymbol, topAssets)
    }

    /**
     * Clears choose on every top-level asset, lets the item mark its own info as chosen, then
     * moves the item's index to the front of its group's index list so it shows first. For
     * example, [2, 5, 7] with 5 chosen becomes [5, 2, 7]. When the group or the index is not
     * found, the order is unchanged.
     */
    fun updateSelectedAsset(groupWrapper: AssetGroupWrapper, itemBean: StdAssetItemBean) {
        CashierPayState.preTradeInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list.forEach {
            it.asset_basic_show_info.choose = false
        }
        itemBean.syncChooseToInfo()

        val groupInfo = CashierPayState.preTradeInfo.pre_trade_info.cashier_page_info.asset_info.asset_primary_show_info.asset_select_page_group_info_list.find {
            it.group_type == groupWrapper.groupType
        }
        groupInfo?.let {
            val indexList = it.asset_index_list
            val index = itemBean.assetInfo.asset_basic_show_info.index
            if (indexList.contains(index)) {
                indexList.remove(index)
                indexList.add(0, itemBean.assetInfo.asset_basic_show_info.index)
            }
        }
    }

    /**
     * In combine mode the given title is used unless it is blank. In single mode mTitle is ignored
     * and the default title is always returned.
     */
    fun getPageTitle(context: Context, mTitle: String): String {
        return if (isCombine) {
            mTitle.ifBlank { null } ?: context.getString(R.string.cj_pay_method_page_title_for_combine)
        } else {
            context.getString(R.string.cj_pay_method_page_title)
        }
    }

    /**
     * Searches only top-level assets, not nested sub-asset lists; returns null when nothing
     * matches.
     */
    fun findDefaultAssetInfo(): AssetInfoBean? {
        val assetInfoList = CashierPayState.preTradeInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list
        return assetInfoList.find {
            this.defaultUniqueSymbol == it.asset_meta_info.uniqueSymbol
        }
    }

    /**
     * Extra parameters are sent only while the asset map is enabled. promotion_scene is "retain"
     * when outParams reports ifHasExpanded, otherwise the selected asset's own scene.
     */
    fun openCreditPayActivate(activity: Activity, schema: String, combineInfo: AssetInfoBean) {
        val proxy = CreditPayActivateProxy(activity)
        val additionalParam = if (!GaltaNorSettingsManager.getInstance()
                .isAssetMapDisabled
        ) {
            mutableMapOf<String, String>().apply {
                put(
                    "fund_bill_index",
                    combineInfo.selectedAsset.asset_meta_info.fund_bill_index,
                )
                put(
                    "promotion_scene",
                    if (CashierPayState.outParams?.ifHasExpanded == true) "retain" else combineInfo.selectedAsset.promotionScene,
                )
            }
        } else {
            emptyMap()
        }
        proxy.activateWithSchema(schema, additionalParam)
    }

    /**
     * Works in three passes over newInfo, which it changes in place: fix the chosen card inside
     * each nested list, mark the selected asset and record it as chosenSubPayType, then filter
     * groups by mode and move the selected index to the front. The result is built from those
     * filtered groups.
     */
    fun buildAssetList(newInfo: FrontPreTradeInfo, expandResult: Map<String, Boolean>): StdAssetListBean {
        newInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list.forEach { newSubAsset ->
            newSubAsset.asset_basic_show_info.choose = false
            if (newSubAsset.sub_asset_info_list.size > 0) {

                // With a non-empty lastUniqueSymbol, exactly the nested cards that match are
                // chosen and all others are unchosen. With an empty one, the server's flags stand.
                lastUniqueSymbol.takeIf { it.isNotEmpty() }?.let { uniqueSymbol ->
                    newSubAsset.sub_asset_info_list.forEach {
                        it.asset_basic_show_info.choose = (it.asset_meta_info.uniqueSymbol == uniqueSymbol)
                    }
                }

                val chosenTieAssetInfo = newSubAsset.sub_asset_info_list.find { it.asset_basic_show_info.choose }

                // 没有选中的卡时，选中第一个可用的卡
                if (chosenTieAssetInfo == null) {
                    newSubAsset.sub_asset_info_list.find { it.isEnable }?.asset_basic_show_info?.choose = true
                } else {
                    // 选中的卡不可用时，改选第一个可用的卡
                    if (!chosenTieAssetInfo.isEnable) {
                        chosenTieAssetInfo.asset_basic_show_info.choose = false
                        newSubAsset.sub_asset_info_list.find { it.isEnable }?.asset_basic_show_info?.choose = true
                    }
                }
            }
        }
        val assetInfoList = newInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list

        // The top-level lookup runs first. The nested search below runs only when it finds
        // nothing, and it marks the parent asset rather than the nested card.
        var selectedAssetIndex: Number? = null
        assetInfoList.find {
            this.selectedUniqueSymbol == it.asset_meta_info.uniqueSymbol
        }?.let {
            it.asset_basic_show_info.choose = true
            CashierPayState.chosenSubPayType = FrontSubPayTypeInfo(it)
            selectedAssetIndex = it.asset_basic_show_info?.index
        }
        if (selectedAssetIndex == null) {
            // forEach does not stop at a match, so if several parents contain the symbol, the last
            // one sets chosenSubPayType and the index. If nothing matches, no asset is marked and
            // the groups keep their order.
            newInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list.forEach {
                if (it.sub_asset_info_list.size > 0) {
                    it.sub_asset_info_list.find { subAsset ->
                        this.selectedUniqueSymbol == subAsset.asset_meta_info.uniqueSymbol
                    }?.let { _ ->
                        it.asset_basic_show_info.choose = true
                        CashierPayState.chosenSubPayType = FrontSubPayTypeInfo(it)
                        selectedAssetIndex = it.asset_basic_show_info.index
                    }
                }
            }
        }


        // Combine mode keeps only groups that pass checkCombineGroup; single mode keeps only those
        // that fail it.
        val groupInfoList = newInfo.pre_trade_info.cashier_page_info.asset_info.asset_primary_show_info.asset_select_page_group_info_list.filter {
            if (isCombine) {
                it.checkCombineGroup()
            } else {
                !it.checkCombineGroup()
            }
        }

        groupInfoList.forEach {
            // The selected index is moved to the front of every kept group that contains it, as in
            // updateSelectedAsset.
            selectedAssetIndex?.toInt()?.let { selectedAssetIndex ->
                if (it.asset_index_list.contains(selectedAssetIndex)) {
                    it.asset_index_list.remove(selectedAssetIndex)
                    it.asset_index_list.add(0, selectedAssetIndex)
                }
            }
        }
        val assetListBean = StdAssetListBean(groupInfoList, newInfo.pre_trade_info.cashier_page_info.asset_info.sub_asset_info_list)

        // The expandResult stored on the bean comes from outParams, while the expandResult
        // argument is passed separately to getAssetListData.
        assetListBean.expandResult = CashierPayState.outParams?.expandResult
        if (CashierPayState.outParams?.forbidCombinePay == true) {
            // When combine pay is forbidden, assets that need combining are dropped from the item
            // list after the groups were chosen.
            assetListBean.assetInfoList = ArrayList(assetListBean.assetInfoList.filter { !it.isNeedCombine })
        }
        return assetListBean.getAssetListData(expandResult, null, "pwd")
    }

    /**
     * Registers callbacks on the bind-card service and then starts the bind flow. If the service
     * cannot be found, every step is skipped and nothing happens.
     */
    fun startNewCardBind(activity: Activity, assetInfo: AssetInfoBean, assetInfoDetail: AssetInfoBean.AssetToCombineAssetInfoBean?) {
        val iGaltaNorNormalBindCardService =
            GaltaNorServiceManager.getInstance().getIService(ICJPayNormalBindCardService::class.java)
        iGaltaNorNormalBindCardService?.setPayNewCardCallback(object :
            ICJPayNewCardCallback {
            override fun showLoading(enabled: Boolean, loadingText: String?) {
                // Loading on shows the loading view; loading off reports an error to the view with
                // "pay".
                if (enabled) {
                    rootView?.onLoading()
                } else {
                    rootView?.onError("pay")
                }
            }

            override fun isShowLoadingMask(): Boolean {
                return false
            }

            override fun getPayNewCardConfigs(): JSONObject {
                val outParams = CashierPayState.outParams
                // When outParams has bindCardInfo, apply writes these keys into that same object;
                // otherwise a new object is used.
                return (outParams?.bindCardInfo ?: JSONObject()).apply {
                    putSafely("isNotifyAfterPayFailed", false)
                    putSafely("isAssetStandartProcess", true)

                    if (isCombine) {
                        val combineInfoList = assetInfo.asset_combine_pay_info.asset_to_combine_asset_info_list
                        // A blank or missing detail symbol falls back to defaultUniqueSymbol. If
                        // no combine entry matches, fundBillIndex and the serialized asset are
                        // both null.
                        val realUniqueSymbol = assetInfoDetail?.asset_meta_info?.uniqueSymbol?.ifBlank { null }
                            ?: defaultUniqueSymbol

                        val assetDetail = combineInfoList.firstOrNull {
                            realUniqueSymbol == it.asset_meta_info.uniqueSymbol
                        }
                        val assetMetaInfo = assetDetail?.asset_meta_info

                        putSafely("fundBillIndex", assetMetaInfo?.fund_bill_index)
                        putSafely("native_method_asset", JsonUtils2.toJsonString(assetMetaInfo))
                    } else {
                        putSafely("fundBillIndex", assetInfo.asset_meta_info.fund_bill_index)
                    }
                    putSafely("native_method_reload", true)
                    putSafely("native_method_type", "method_activity")
                    Logger2.i2(logTag, "PayNewCardConfigs:$this")
                }
            }
        })
        iGaltaNorNormalBindCardService?.setPayTimeTrackCallback(object : ICJPayTimeTrackCallback {
            override fun onShow(mark: String) {
            }
        })

        iGaltaNorNormalBindCardService?.startBindCardProcess(activity, ICJPayNormalBindCardService.BindCardType.TYPE_PAY, NormalBindCardBean().also { bean ->
            bean.processInfo = CashierPayState.outParams?.processInfo
            bean.type =
                if (CashierPayState.outParams?.isFront == true) ICJPayNormalBindCardService.SourceType.FrontPay else ICJPayNormalBindCardService.SourceType.Pay
            // Maps the entry scene to a bind business type; any other scene, including null, gives
            // BizType.Null.
            bean.bizType = when (CashierPayState.outParams?.fromScene) {
                ICJPayPaymentMethodService.FromScene.FROM_STANDARD, ICJPayPaymentMethodService.FromScene.FROM_INTEGRATE, ICJPayPaymentMethodService.FromScene.FROM_O_OUTER -> ICJPayNormalBindCardService.BizType.Integrated
                ICJPayPaymentMethodService.FromScene.FROM_FRONT_STANDARD -> ICJPayNormalBindCardService.BizType.LocalLife
                ICJPayPaymentMethodService.FromScene.FROM_FRONT_ET -> ICJPayNormalBindCardService.BizType.ECommerce
                else -> ICJPayNormalBindCardService.BizType.Null
            }
            if (isCombine) {
                bean.payType = "combinepay"
                bean.combineType = bean.combineType
            } else {
                bean.payType = "quickpay"
            }
            bean.hostInfoJSON = CashierPayState.outParams?.hostInfo
            bean.source = CashierPayState.outParams?.source
            // The bind schema and card info come from the combine detail's jump info when it is
            // present, otherwise from the main asset's extension jump info.
            val jumpInfo = assetInfoDetail?.jump_info
            if (jumpInfo != null) {
                bean.lynxBindCardSchema = jumpInfo.url
                bean.bindCardInfo =
                    jumpInfo.param.bind_card_info
            } else {
                bean.lynxBindCardSchema =
                    assetInfo.asset_extension_show_info.jump_info.url
                bean.bindCardInfo =
                    assetInfo.asset_extension_show_info.jump_info.param.bind_card_info
            }
            bean.secondaryConfirmInfo = CashierPayState.outParams?.secondaryConfirmInfo
            bean.payNewCardReconfirmInfo = CashierPayState.outParams?.payNewCardReconfirmInfo
            bean.nextPage = CashierPayState.outParams?.nextPage
        }, object : INormalBindCardCallback {
            // Any entrance result dismisses the page, whatever msg says.
            override fun onEntranceResult(msg: String) {
                rootView?.onDismiss()
            }
        })
    }

    /**
     * When an error should be shown, the error view appears and a plain query without asset fields
     * is sent again. Otherwise the page is redrawn from the cached preTradeInfo with no request.
     */
    fun refreshPage() {
        if (CashierPayState.shouldShowError()) {
            rootView?.onError("")
            queryPayType(null, null)
        } else {
            rootView?.onUpdateUI(CashierPayState.preTradeInfo)
        }
    }
}
