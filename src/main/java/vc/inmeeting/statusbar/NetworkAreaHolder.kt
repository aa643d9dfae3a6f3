/*
 * Shows a network indicator in the status bar, inflating its ViewStub on the first show() and
 * caching the area and icon. In pad style the icon is shrunk to 16dp at inflation. The margin
 * setters change the area's start margin and do nothing before inflation. release() hides the area
 * and clears references, so a later show() looks the views up again.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R.ViewIds
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2

/**
 * 网络区域管理器。
 *
 * 管理 stub_network_area 的 inflate、显隐和左侧间距。
 */
class NetworkAreaHolder(
    private var rootView: View?,
    private val isPadStyle: Boolean
) {

    private var networkArea: View? = null
    private var networkIcon: AppCompatImageView? = null

    private fun ensureInflated() {
        // networkArea marks inflation, so the pad resizing is applied only once per inflation.
        if (networkArea != null) return
        ViewUtils2.inflateViewStub(rootView?.findViewById(ViewIds.stub_network_area))
        networkArea = rootView?.findViewById(ViewIds.network_area)
        networkIcon = rootView?.findViewById(ViewIds.network_icon)
        // Pad 样式下缩小图标尺寸
        if (isPadStyle) {
            networkIcon?.apply {
                // The existing layoutParams are changed in place without being reassigned, which
                // works because this runs right after inflation, before the first layout.
                layoutParams.width = VcCommonUtils.dpToPxInt(16)
                layoutParams.height = VcCommonUtils.dpToPxInt(16)
            }
        }
    }

    fun release() {
        hide()
        networkArea = null
        networkIcon = null
    }

    fun getNetworkIcon(): AppCompatImageView? = networkIcon

    fun hide() {
        networkArea?.visibility = View.GONE
    }

    fun isShowing(): Boolean = networkArea?.visibility == View.VISIBLE

    /**
     * 将网络区域左侧间距设为 2dp。
     */
    fun applyCompactMargin() {
        // Returns early if the area is not inflated yet or its params have no margins.
        val params = networkArea?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = VcCommonUtils.dpToPxInt(2)
        // Reassigning the params makes the view request a new layout with the changed margin.
        networkArea?.layoutParams = params
    }

    /**
     * 将网络区域左侧间距设为 6dp。
     */
    fun applyRegularMargin() {
        val params = networkArea?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = VcCommonUtils.dpToPxInt(6)
        networkArea?.layoutParams = params
    }

    fun show() {
        ensureInflated()
        networkArea?.visibility = View.VISIBLE
    }

}
