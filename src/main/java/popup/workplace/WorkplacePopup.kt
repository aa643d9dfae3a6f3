/*
 * Contract for popups that build a possibly null view from a context, and get show, hide and
 * destroy callbacks.
 */
package popup.workplace

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

interface WorkplacePopup {
    fun createView(
        context: Context,
        popupWindow: PopupWindow?,
        parent: ViewGroup?
    ): View?

    fun onDestroy()

    fun onHide()

    fun onShow()
}
