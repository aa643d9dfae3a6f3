/*
 * Two application-context toasts, one by string resource and one by text; the text one drops null
 * or empty text before UDToast sees it, and neither needs an activity.
 */
package com.ss.android.vc.common.utils

import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.vc.dependency.AppContextProvider

/** Short toasts of the meeting screens. */
object VCToastUtils {
    @JvmStatic
    fun showDefaultToastById(textRes: Int) {
        UDToast.show(AppContextProvider.getAppContext(), textRes)
    }

    @JvmStatic
    fun showShortToast(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        UDToast.show(AppContextProvider.getAppContext(), text)
    }
}
