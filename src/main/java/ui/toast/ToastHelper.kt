/*
 * Shows text in one shared LoadingDialog2 held through a weak reference, building it on first show
 * or after it has been collected. cancel dismisses it through ApiProxy and clears the reference,
 * so the next show builds a fresh dialog.
 */
package ui.toast

import android.content.Context
import view.ApiProxy
import java.lang.ref.WeakReference

object ToastHelper {

    private var toastRef = WeakReference<LoadingDialog2?>(null)

    // 取消 Toast
    @JvmStatic
    fun cancel() {
        if (toastRef.get() == null) return

        toastRef.get()?.apply { ApiProxy.dismissLKUIDialogFullyWithPip(this) }
        toastRef.clear()
    }

    private fun ensureToast(context: Context, cancelable: Boolean) {
        // A live dialog is reused as is, so a different cancelable flag is ignored until the
        // dialog is rebuilt.
        if (toastRef.get() != null) return

        toastRef = WeakReference(LoadingDialog2(context, cancelable))
    }

    private fun getToast(context: Context, cancelable: Boolean): LoadingDialog2 {
        ensureToast(context, cancelable)
        return toastRef.get()!!
    }

    @JvmStatic
    fun showToast(context: Context, sequence: CharSequence) {
        showToast(context, sequence, false)
    }

    @JvmStatic
    fun showToast(context: Context, sequence: CharSequence, cancelable: Boolean) {
        getToast(context, cancelable).show(sequence)
    }

}
