/*
 * Every public method calls report with a fixed action name, plus an expanded flag for the number
 * keyboard. report adds the URL set last through setUrl and sends one statistics event.
 */
package report

import com.bytedance.ee.bear.domain.BearUrl
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * Reports what is done on the sheet's keyboards ([EVENT], with the document's type and token and
 * the action): the date keyboard's confirm and clear, the number keyboard's keys, done and next.
 */
open class DateKeyboardPresenter {
    private var url: BearUrl? = null

    fun setUrl(url: BearUrl?) {
        this.url = url
    }

    protected fun report(action: String, extra: Map<String, Any?> = emptyMap()) {
        // With no URL set, org.json drops the null values, so file_type and file_id are left out.
        val params = JSONObject()
            .put("file_type", url?.type)
            .put("file_id", url?.token)
            .put("action", action)
        // Extras are put after the base keys, so an extra named action would replace it. For
        // example, reportKeyboardUsed(true) sends action num_keyboard_used with expanded true.
        extra.forEach { (key, value) -> params.put(key, value) }
        Statistics.sendEvent(EVENT, params)
    }

    fun reportDateTimeConfirmed() = report("confirm_datetime")

    fun reportDateConfirmed() = report("confirm_date")

    fun reportTimeConfirmed() = report("confirm_time")

    fun reportConfirm() = report("confirm")

    fun reportClear() = report("clear")

    fun reportKeyboardUsed(expanded: Boolean) = report("num_keyboard_used", mapOf("expanded" to expanded))

    fun reportSignToggled() = report("toggle_sign")

    fun reportPercent() = report("percent")

    fun reportComma() = report("comma")

    fun reportCurrency() = report("currency")

    fun reportDone() = report("done")

    fun reportNext() = report("next")

    companion object {
        const val EVENT = "ccm_sheet_keyboard_click"
    }
}
