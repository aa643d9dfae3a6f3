/*
 * Shows and hides a top action bar for rehearsal mode. The bar is inflated from a view stub on the
 * first show and reused after that. Its height counts as a top offset while sharing and as a
 * bottom offset otherwise. In immersed layout the bar is registered with the composer for fade and
 * translate transforms, and detachComposer removes that registration. Each layout change and
 * floating toggle recomputes the background, and both layout callbacks post stopRehearsal to the
 * bar's message queue.
 */
package resident.bar

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.norriren.component.universe_design.button.UDButton
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedFadeOut
import com.ss.android.vc.framework.ui.immersed.ImmersedTranslateY
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.roundedFill
import meeting.grid.GridDimens
import rehearsal.AbsRehearsalBarHolder

class ResidentBarHolder(host: AbsRehearsalBarHolder.RehearsalHost) : AbsRehearsalBarHolder(host) {

    private var stub: ViewStub? = null
    private var layout: FrameLayout? = null // inflated bar, looked up by the stub's id
    private var barContainer: View? = null

    override fun getBottomOffset(): Int {
        // The height moves between the two offsets. With a height of 48, sharing gives top 48 and
        // bottom 0, and not sharing gives top 0 and bottom 48. Both are 0 before inflation.
        return if (isSharing) 0 else (layout?.height ?: 0)
    }

    override fun getTopOffset(): Int {
        return if (isSharing) layout?.height ?: 0 else 0
    }

    override fun setFloating(floating: Boolean) {
        super.setFloating(floating)
        refreshBackground()
    }

    override fun showBar(ctx: Context) {
        Logger.t(TAG, "[doShowRehearsalBar]", "")
        // Inflation runs only while stub is null, so repeated shows reuse the inflated bar.
        if (stub == null) {
            stub = container?.findViewById(R.id.stub_resident_top_action_bar)
            ViewUtils2.inflateViewStub(stub)
        }
        // This lookup runs on every show, so layout is set even after the stub was consumed. If
        // container is null, every later step here does nothing.
        layout = container?.findViewById(R.id.stub_resident_top_action_bar)
        layout?.visibility = View.VISIBLE
        barContainer = layout?.findViewById(R.id.top_action_bar_container)
        val txtPrompt = layout?.findViewById<TextView>(R.id.top_action_bar_title)
        txtPrompt?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
        txtPrompt?.text = VcCommonUtils.getString14(R.string.View_G_RehearsingToast)
        // If the view is not a UDButton, its text is left as is.
        val btn = getRehearsalButton() as? UDButton
        btn?.text = VcCommonUtils.getString14(R.string.View_G_StartWebinar_Button)
        refreshBackground()
    }

    override fun onHideBar() {
        Logger.t(TAG, "[doHideRehearsalBar]", "")
        layout?.visibility = View.GONE
    }

    override fun getRehearsalButton(): View? {
        return barContainer?.findViewById(R.id.top_action_bar_btn)
    }

    override fun detachComposer(composer: ImmersedComposer) {
        Logger.t(TAG, "[unregisterImmerseAnimation]", "")
        super.detachComposer(composer)
        // This clears the provider set in onLayoutImmersed before the transforms are detached from
        // the bar.
        composer.setTopOffsetProvider(null)
        composer.detachFromAll(layout)
    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        super.onLayoutImmersed(composer)
        Logger.t(TAG, "[onLayoutImmersed]", "")
        refreshBackground()
        composer.setTopOffsetProvider(
            object : ImmersedComposer.TopOffsetProvider {
                // The height is read on each call, so the composer sees the current height.
                override fun getTopOffset() = layout?.height ?: 0
            },
        )
        composer.attachTransform(layout, ImmersedFadeOut)
        composer.attachTransform(layout, ImmersedTranslateY)
        layout?.post { stopRehearsal() }
    }

    override fun onLayoutNonImmersed() {
        Logger.t(TAG, "[onLayoutNonImmersed]", "")
        refreshBackground()
        layout?.post { stopRehearsal() }
    }

    private fun shouldShowBar(
        isSharing: Boolean,
        rehearsing: Boolean,
        viewMode: ViewModeControl.ViewMode,
    ): Boolean {
        // Any one condition is enough. In a non-speaker mode, with no sharing and no rehearsal,
        // the result is false and the outer background becomes transparent.
        return rehearsing ||
            viewMode == ViewModeControl.ViewMode.SPEAKER || isSharing
    }

    private fun refreshBackground() {
        if (shouldShowBar(isSharing, isRehearsing, viewMode)) {
            applyActiveBackground()
        } else {
            resetBackground()
        }
    }

    private fun applyActiveBackground() {
        barContainer?.setBackground(roundedFill(8, R.color.ud_N100))
        layout?.setBackgroundColor(GridDimens.bodyBackgroundColorWithAlpha)
    }

    private fun resetBackground() {
        // Both branches give the container the same rounded fill. Only the outer layout color
        // differs.
        barContainer?.setBackground(roundedFill(8, R.color.ud_N100))
        layout?.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        private const val TAG = "ResidentBarHolder"
    }
}
