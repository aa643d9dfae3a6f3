/*
 * Gives keyboard code on-style names for DateKeyboardPresenter's report methods; each one forwards
 * unchanged and keeps no state of its own.
 */
package filter

import com.bytedance.ee.bear.domain.BearUrl
import report.DateKeyboardPresenter

/**
 * Reports what is done on the sheet's keyboards as they edit a cell or a filter value: the same
 * events as [DateKeyboardPresenter], the date keyboard's under their on-names.
 */
class FilterValuePresenter : DateKeyboardPresenter() {
    /**
     * Hands the URL to setUrl as is, including null.
     */
    fun setBearUrl(url: BearUrl?) = setUrl(url)

    fun onDateTimeConfirmed() = reportDateTimeConfirmed()

    fun onDateConfirmed() = reportDateConfirmed()

    fun onTimeConfirmed() = reportTimeConfirmed()

    fun onConfirmed() = reportConfirm()

    fun onCleared() = reportClear()
}
