/*
 * Shows a timed toast with a formatted file size and a close action, but only if the given context
 * is active. The size text is built and the toast is shown inside a main-thread post. Tapping
 * close cancels the toast and marks it dismissed in CacheUtils.
 */
package toast2

import android.content.Context
import app.runtime2.AppContextHolder
import i18n.StringFormatter
import com.bytedance.ee.bear.drive.R
import com.bytedance.ee.bear.drive.cache.CacheUtils
import com.bytedance.ee.util.io.FileNameUtils
import com.bytedance.ee.util.ui.MainThreadPoster
import com.bytedance.ee.util.ui.UiUtils
import com.norriren.component.universe_design.toast.ToastApi
import com.norriren.component.universe_design.toast.UDToast
import log3.BearLogger

class MobileNetworkToast {
    companion object {
        @JvmStatic
        fun showToast(targetFileSize: Long?, context: Context? = AppContextHolder.application, textId: Int = R.string.CreationMobile_Warning_CellularStreaming_Toast) {
            BearLogger.i(
                "MobileNetworkToast",
                "show, size=" + targetFileSize + ", context=" + context + ", active=" + UiUtils.isContextActive(
                    context
                )
            )
            // An inactive context ends the call right after logging, so nothing is posted.
            if (!UiUtils.isContextActive(context)) {
                return
            }
            MainThreadPoster.post {
                // A null size is formatted as 0 and inserted into the text resource's size
                // placeholder.
                val sizeString =
                    StringFormatter.format(AppContextHolder.application, textId, "size", FileNameUtils.formatFileSize(AppContextHolder.application, targetFileSize ?: 0L))
                UDToast.build(context!!).setText(sizeString!!).setDuration(2_000)
                    .setActionString(
                        context.resources.getString(R.string.CreationMobile_Warning_CellularStreaming_ButtonClose),
                        object : UDToast.ActionListener {
                            override fun onClick(d: ToastApi) {
                                BearLogger.i("MobileNetworkToast", "click close ")
                                d.cancel()
                                // The dismissal flag is set only from this click handler, so it
                                // changes when close is tapped, not when the two-second duration
                                // runs out.
                                CacheUtils.setToastDismissed(true)
                            }
                        }).show()
            }
        }
    }
}
