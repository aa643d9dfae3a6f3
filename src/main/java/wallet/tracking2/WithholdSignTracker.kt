/*
 * Reports events from the withhold-signing flow: the open page is shown, back, method or open is
 * clicked, or the double-check popup is shown or clicked. Its six fields are set through the
 * constructor or the setters and read each time an event is sent, so set them before the report
 * calls whose events must carry them. reportEvent builds common params from appId and merchantId,
 * then adds template_id, withhold_project, haspass, button_name, cashier_style "2" and sign_source
 * "sign". Every report method except reportDoubleCheckPopClick delegates to it.
 */
package wallet.tracking2

import com.android.ttcjpaysdk.base.GaltaNorManager
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import logging.GaltaNorLogProvider

/**
 * Every field defaults to "", so an event sent before the matching setter carries an empty string
 * for that key.
 */
class WithholdSignTracker(
    private var templateId: String = "",
    private var withholdProject: String = "",
    private var appId: String = "",
    private var merchantId: String = "",
    private var hasPass: String = "",
    private var buttonName: String = ""
) : GaltaNorLogProvider {

    fun reportOpenPageImp() {
        reportEvent(EventName.WALLET_WITHHOLD_OPEN_PAGE_IMP)
    }

    fun reportOpenBackClick() {
        reportEvent(EventName.WALLET_WITHHOLD_OPEN_BACK_CLICK)
    }

    fun reportDoubleCheckPopImp() {
        reportEvent(EventName.WALLET_WITHHOLD_SIGN_DOUBLE_CHECK_POP_IMP)
    }

    /**
     * Builds the same params as reportEvent, but button_name comes from the argument, not the
     * stored field. The stored buttonName stays unchanged.
     */
    fun reportDoubleCheckPopClick(buttonName: String) {
        GaltaNorManager.getInstance().onEvent(
            EventName.WALLET_WITHHOLD_SIGN_DOUBLE_CHECK_POP_CLICK,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.TEMPLATE_ID, templateId)
                putSafely(Params.WITHHOLD_PROJECT, withholdProject)
                putSafely(Params.CASHIER_STYLE, Params.VALUE_CASHIER_STYLE)
                putSafely(Params.HAS_PASS, hasPass)
                putSafely(Params.BUTTON_NAME, buttonName)
                putSafely(Params.SIGN_SOURCE, Params.VALUE_SIGN_SOURCE)
            }
        )
    }

    fun reportOpenMethodClick() {
        reportEvent(EventName.WALLET_WITHHOLD_OPEN_METHOD_CLICK)
    }

    fun reportOpenOpenClick() {
        reportEvent(EventName.WALLET_WITHHOLD_OPEN_OPEN_CLICK)
    }

    /**
     * Public, so a caller can send any event name with this tracker's stored fields. Values are
     * read at call time.
     */
    fun reportEvent(eventName: String) {
        GaltaNorManager.getInstance().onEvent(
            eventName,
            GaltaNorParamsUtils.getCommonLogParams(appId, merchantId).apply {
                putSafely(Params.TEMPLATE_ID, templateId)
                putSafely(Params.WITHHOLD_PROJECT, withholdProject)
                putSafely(Params.CASHIER_STYLE, Params.VALUE_CASHIER_STYLE)
                putSafely(Params.HAS_PASS, hasPass)
                // The stored buttonName, shared by every event that goes through this method.
                putSafely(Params.BUTTON_NAME, buttonName)
                putSafely(Params.SIGN_SOURCE, Params.VALUE_SIGN_SOURCE)
            }
        )
    }

    // Setter 方法
    fun setTemplateId(templateId: String) {
        this.templateId = templateId
    }

    fun setWithholdProject(withholdProject: String) {
        this.withholdProject = withholdProject
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setMerchantId(merchantId: String) {
        this.merchantId = merchantId
    }

    /**
     * hasPass is a String and is sent as given under the "haspass" key.
     */
    fun setHasPass(hasPass: String) {
        this.hasPass = hasPass
    }

    fun setButtonName(buttonName: String) {
        this.buttonName = buttonName
    }


    companion object {
        // event name
        private object EventName {
            const val WALLET_WITHHOLD_OPEN_PAGE_IMP = "wallet_withhold_open_page_imp"
            const val WALLET_WITHHOLD_OPEN_BACK_CLICK = "wallet_withhold_open_back_click"
            const val WALLET_WITHHOLD_SIGN_DOUBLE_CHECK_POP_IMP = "wallet_withhold_sign_double_check_pop_imp"
            const val WALLET_WITHHOLD_SIGN_DOUBLE_CHECK_POP_CLICK = "wallet_withhold_sign_double_check_pop_click"
            const val WALLET_WITHHOLD_OPEN_METHOD_CLICK = "wallet_withhold_open_method_click"
            const val WALLET_WITHHOLD_OPEN_OPEN_CLICK = "wallet_withhold_open_open_click"
        }

        // param key
        private object Params {
            const val TEMPLATE_ID = "template_id"
            const val BUTTON_NAME = "button_name"
            const val HAS_PASS = "haspass"
            const val SIGN_SOURCE = "sign_source"
            const val CASHIER_STYLE = "cashier_style"
            const val WITHHOLD_PROJECT = "withhold_project"

            /**
             * Both fixed values go into every event from this class, including the double-check
             * click.
             */
            const val VALUE_CASHIER_STYLE = "2"
            const val VALUE_SIGN_SOURCE = "sign"
        }

    }
}
