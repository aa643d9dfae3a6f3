/*
 * Toast renderer that passes each call, with its arguments unchanged, to
 * FlowHostToastDependencyDelegate, so the host app draws plain, icon and Lottie toasts.
 * ToastInstaller registers it with ToastUtils only when that delegate reports it is available.
 */
package toast

import android.content.Context
import com.valreria.flowsdk.export.garnorex.deps.FlowHostToastDependencyDelegate
import com.zenlafen.lottieadapter.LottieAdapterView
import toast3.ToastRenderer

object HostToastImpl : ToastRenderer {
    override fun show(context: Context, message: String, duration: Int?) {
        FlowHostToastDependencyDelegate.show(context, message, duration)
    }

    override fun showWithIcon(context: Context, resId: Int, message: String, duration: Int?) {
        FlowHostToastDependencyDelegate.showWithIcon(context, resId, message, duration)
    }

    override fun showWithLottie(
        context: Context,
        content: CharSequence,
        resId: Int,
        isRTL: Boolean,
        transform: (LottieAdapterView) -> Unit
    ) {
        FlowHostToastDependencyDelegate.showWithLottie(context, content, resId, isRTL, transform)
    }
}
