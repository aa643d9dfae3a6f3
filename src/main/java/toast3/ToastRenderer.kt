/*
 * Contract for an external toast implementation: when one is set, ToastUtils hands it text, icon
 * and lottie requests instead of building toasts itself.
 */
package toast3

import android.content.Context
import com.zenlafen.lottieadapter.LottieAdapterView

interface ToastRenderer {
    fun show(context: Context, text: String, count: Int?)
    fun showWithIcon(context: Context, iconRes: Int, text: String, count: Int?)
    fun showWithLottie(
        context: Context,
        text: CharSequence,
        duration: Int,
        interactive: Boolean,
        listener: (LottieAdapterView) -> Unit
    )
}
