/*
 * Exposes one eagerly created PartialWatermarkService through getService. The service lays a name
 * watermark over a fragment's root view under PARTIAL_WATERMARK_TAG and later removes it by
 * looking up that same tag, so attach and detach are paired only through the tag. The strategy
 * starts as partial and callers can change it.
 */
package securitywatermark

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.lark.security.integrator.export.SecurityComplianceModule

/** The security watermark service: the global strategy, and the partial watermark over a page. */
interface WatermarkService {
    /** [WatermarkApi.STRATEGY_GLOBAL] when the global watermark covers every page, else [WatermarkApi.STRATEGY_PARTIAL]. */
    val watermarkStrategy: Int

    fun attachPartialWatermark(fragment: Fragment?)

    fun detachPartialWatermark(fragment: Fragment?)
}

object WatermarkApi {
    const val STRATEGY_GLOBAL = 0
    const val STRATEGY_PARTIAL = 1
    const val PARTIAL_WATERMARK_TAG = "security_partial_watermark"

    private val service = PartialWatermarkService()

    @JvmStatic
    fun getService(): PartialWatermarkService = service

    /** Lays the foreground user's name over a fragment's view, once; nothing when nobody is signed in. */
    class PartialWatermarkService : WatermarkService {
        override var watermarkStrategy: Int = STRATEGY_PARTIAL

        override fun attachPartialWatermark(fragment: Fragment?) {
            // Does nothing until the fragment exists and its view is a ViewGroup; a fragment
            // without a view gets no watermark.
            val root = fragment?.view as? ViewGroup ?: return
            val user = SecurityComplianceModule.getDependency().realForegroundUser
            // Uses the user name, falling back to the user id; when both are null, return ends the
            // call before anything is laid.
            SecurityComplianceModule.layNameWatermark(root, PARTIAL_WATERMARK_TAG, user.userName ?: user.userId ?: return)
        }

        override fun detachPartialWatermark(fragment: Fragment?) {
            val root = fragment?.view as? ViewGroup ?: return
            // Removes the first view found with the tag; when there is none, nothing changes.
            root.findViewWithTag<View>(PARTIAL_WATERMARK_TAG)?.let { root.removeView(it) }
        }
    }
}
