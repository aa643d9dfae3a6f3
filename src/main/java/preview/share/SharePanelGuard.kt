/*
 * Intercepts two share-panel channel clicks, "publish" and "set_private", and closes the panel for
 * them while leaving every other channel to default handling. Each listener from
 * createPanelListener owns its own dismissed flag and pending callback. Those flags are shared by
 * the click path and the close path. Both paths go through invokeOnce, so the caller's onDismiss
 * runs at most once per listener.
 */
package preview.share

import app.gallery.preview.PreviewEventListener
import com.valreria.evdanix.share.panel.ShareDialogListener
import com.valreria.utils.logger.FLogger
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref
import share.panel.config.ShareItemConfig

object SharePanelGuard {

    private fun invokeOnce(
        dismissed: Ref.BooleanRef,
        pendingDismiss: Ref.ObjectRef<(() -> Unit)?>,
        onDismiss: () -> Unit
    ) {
        // The flag is set before any callback runs, so a re-entrant call made from inside a
        // callback returns at once.
        if (dismissed.element) return
        dismissed.element = true
        pendingDismiss.element?.let { cb ->
            pendingDismiss.element = null
            cb()
        }
        onDismiss()
    }

    /**
     * 创建分享面板监听器，拦截 PUBLISH/SET_PRIVATE 点击并防抖 dismiss。
     *
     * @param previewListener Preview 模块事件监听
     * @param onDismiss 面板关闭回调
     * @param onSetPrivate 设为私有回调
     */
    fun createPanelListener(
        previewListener: PreviewEventListener,
        onDismiss: () -> Unit,
        onSetPrivate: () -> Unit
    ): ShareDialogListener {
        // These refs are created per call, so a second panel listener starts undismissed.
        val dismissed = Ref.BooleanRef()
        val pendingDismiss = Ref.ObjectRef<(() -> Unit)?>()

        return object : ShareDialogListener {
            override fun handleDialogShow(
                context: Context?,
                baseDialogFragment: DialogFragment?,
                contentView: View?,
                shareItemConfig: ShareItemConfig
            ): Boolean {
                // Returning true marks the click as consumed; any other channelType returns false.
                return when (shareItemConfig.channelType) {
                    "publish" -> {
                        FLogger.i(TAG, "拦截 PUBLISH 点击")
                        // If dismissing the fragment also reaches onDismiss below, invokeOnce
                        // turns that second call into a no-op.
                        baseDialogFragment?.dismissAllowingStateLoss()
                        invokeOnce(dismissed, pendingDismiss, onDismiss)
                        previewListener.onRefresh()
                        true
                    }

                    "set_private" -> {
                        FLogger.i(TAG, "拦截 SET_PRIVATE 点击")
                        baseDialogFragment?.dismissAllowingStateLoss()
                        invokeOnce(dismissed, pendingDismiss, onDismiss)
                        previewListener.onDismiss()
                        onSetPrivate()
                        true
                    }

                    else -> false
                }
            }

            override fun onDismiss() {
                FLogger.d(TAG, "分享面板关闭")
                // After an intercepted click has already dismissed, this call changes nothing.
                invokeOnce(dismissed, pendingDismiss, onDismiss)
            }
        }
    }

    private const val TAG = "PreviewSharePanelIntegration"
}
