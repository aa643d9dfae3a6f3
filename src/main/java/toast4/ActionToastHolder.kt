/*
 * A balloon toast with a message, an optional icon and an action button. It always anchors to the
 * window root and builds an action layout in place of the base icon or Lottie content.
 */
package toast4

import android.content.Context
import androidx.annotation.DrawableRes
import app.base.text.ThemeHelper
import com.valreria.common_ui.toast.ToastLayout
import com.valreria.utils.logger.FLogger
import toast3.ToastUtils

class ActionToastHolder(
    @DrawableRes gravity: Int,
    message: CharSequence,
    private var actionText: CharSequence,
    onActionClick: () -> Unit
    ) : BalloonToastHolder() {

    private var action: (() -> Unit)? = onActionClick

    init {
        // The gravity argument is stored as the icon resource, so zero leaves no icon.
        setIconRes(gravity)
        setText(message)
    }

    override fun usesDecorAnchor(): Boolean {
        return true
    }

    companion object {
        private fun dispatchAction(holder: ActionToastHolder) {
            // The action is read before ToastUtils.dismiss() runs, so the callback still fires if
            // that dismissal resets this holder and nulls it.
            val currentAction = holder.action
            FLogger.i(
                "ToastLogger",
                "action toast callback dispatch available=${currentAction != null}"
            )
            ToastUtils.dismiss()
            currentAction?.invoke()
        }
    }

    override fun createLayout(context: Context, isNightMode: Boolean): ToastLayout {
        val resolvedContext = ThemeHelper.wrapWithNightMode(context, isNightMode)
        val resolvedLayout = ToastLayout(resolvedContext)
        setLayout(resolvedLayout)
        resolvedLayout.showActionToast(getIconRes(), getText(), actionText, isNightMode) {
            dispatchAction(this)
        }
        resolvedLayout.setYOffsetPx(getYOffset())
        return resolvedLayout
    }

    override fun reset() {
        super.reset()
        actionText = ""
        // After reset, a tap on the action only logs and dismisses.
        action = null
    }
}
