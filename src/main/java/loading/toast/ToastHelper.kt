package loading.toast

import android.content.Context
import com.norriren.component.universe_design.toast.ToastApi
import ui.toast.LoadingDialog2

/** The meeting's loading toasts: a spinner over a line of text, shown until cancelled. */
object ToastHelper {
    /** A loading toast of the string resource [msgRes] (0 for no text); nothing shows before [ToastApi.show]. */
    fun buildToast(context: Context, msgRes: Int): ToastApi {
        val dialog = LoadingDialog2(context, false)
        val text: CharSequence = if (msgRes != 0) context.getString(msgRes) else ""
        return object : ToastApi {
            override fun show() = dialog.show(text)

            override fun cancel() = dialog.dismiss()
        }
    }
}
