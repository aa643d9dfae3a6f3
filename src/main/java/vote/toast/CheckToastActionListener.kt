/*
 * Handles a tap on a toast's action button by closing that toast, then running the action carried
 * by the given CheckToast.
 */
package vote.toast

import com.norriren.component.universe_design.toast.ToastApi
import com.norriren.component.universe_design.toast.UDToast
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.CheckToast

class CheckToastActionListener(
    private val checkToast: CheckToast,
) : UDToast.ActionListener {
    override fun onClick(toast: ToastApi) {
        toast.cancel()
        // A null action means the tap only closes the toast.
        checkToast.action?.invoke()
    }
}
