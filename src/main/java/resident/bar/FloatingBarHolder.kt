/*
 * Shows, positions and hides a floating bar inflated from a view stub in the host's container, and
 * keeps a notice wrapper view anchored below it. showBar inflates the stub once, then finds the
 * bar, its content layout and the anchor, and styles them. It also sets a negative top margin and
 * aligns the anchor. The immersed and non-immersed layout callbacks post stopRehearsal and
 * re-align only while the bar is visible. onHideBar hides the bar and moves the anchor back below
 * the top labels container. All view fields stay null until showBar runs, so earlier callbacks do
 * nothing.
 */
package resident.bar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norriren.component.universe_design.button.UDButton
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedFadeOut
import com.ss.android.vc.framework.ui.immersed.ImmersedTranslateY
import com.ss.vc.base.platform.impl.Logger
import drawable.builder.strokedRectAlpha
import event.payload2.SessionState
import kotlin.ranges.coerceAtMost
import rehearsal.AbsRehearsalBarHolder
import rehearsal.AbsRehearsalBarHolder.RehearsalHost

class FloatingBarHolder(host: RehearsalHost) : AbsRehearsalBarHolder(host) {

    private var floatingBar: ViewGroup? = null
    private var contentLayout: ConstraintLayout? = null

    /**
     * Cached after the first inflate so later showBar calls skip the inflate and only look the bar
     * up by id.
     */
    private var stub: ViewStub? = null

    /**
     * Copied from topOffset2 in showBar, so it is negative; at density 2 it is -56 px.
     */
    private var topMargin = 0

    private var anchorView: View? = null

    private val bottomSpace: Int = VcCommonUtils.dpToPxInt(36)


    /**
     * Returns early when the bar is missing or not VISIBLE, so a hidden bar never moves the
     * anchor.
     */
    private fun updatePositionIfVisible() {
        floatingBar?.let {
            if (it.visibility != View.VISIBLE) {
                return
            }
            alignBelowTopBar()
        }
    }

    override fun getRehearsalButton(): View? {
        return contentLayout?.findViewById(R.id.top_action_bar_btn)
    }

    /**
     * 返回 Bar 的实际高度
     */
    override fun getTopOffset(): Int {
        // At density 2, with a 100 px content height: 100 + (-56) + 72 = 116.
        return (contentLayout?.height ?: 0) + topMargin + bottomSpace
    }


    override fun onLayoutNonImmersed() {
        Logger.logInfo(TAG, METHOD_ON_LAYOUT_NON_IMMERSED, "")
        // Posted so stopRehearsal runs after the current layout pass; it is skipped entirely if
        // the bar was never shown.
        floatingBar?.post {
            stopRehearsal()
        }
        updatePositionIfVisible()
    }

    override fun detachComposer(composer: ImmersedComposer) {
        Logger.logInfo(TAG, METHOD_UNREGISTER_IMMERSE_ANIMATION, "")
        super.detachComposer(composer)
        composer.detachFromAll(floatingBar)

    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        Logger.logInfo(TAG, METHOD_ON_LAYOUT_IMMERSED, "")
        super.onLayoutImmersed(composer)
        // Both transforms target the same bar; detachComposer removes them with detachFromAll
        // after the base class detaches.
        composer.attachTransform(floatingBar, ImmersedFadeOut)
        composer.attachTransform(floatingBar, ImmersedTranslateY)
        floatingBar?.post {
            stopRehearsal()
        }
        updatePositionIfVisible()
    }

    //展示 Bar
    override fun showBar(context: Context) {
        Logger.logInfo(TAG, "doShowRehearsalBar", "")
        if (stub == null) {
            stub = container?.findViewById(R.id.stub_floating_top_action_bar)
            ViewUtils2.inflateViewStub(stub)
        }
        anchorView = container?.findViewById(R.id.container_notice_wrapper)
        floatingBar = container?.findViewById(R.id.layout_floating_top_action_bar)
        floatingBar?.visibility = View.VISIBLE
        contentLayout = floatingBar?.findViewById(R.id.bar_container)
        // The margin is written into the existing layout params below without a new params object.
        topMargin = topOffset2
        (floatingBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
        contentLayout?.background = strokedRectAlpha(
            radius = 8,
            strokeWidth = 0.5f,
            strokeColorRes = R.color.line_border_card,
            fillColorRes = R.color.bg_float,
            alpha = 0.94f,
        )
        val title = contentLayout?.findViewById<TextView>(R.id.top_action_bar_title)
        title?.text = VcCommonUtils.getString(R.string.View_G_RehearsingToast)
        title?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
        val rehearsalButton = getRehearsalButton()
        if (rehearsalButton is UDButton) {
            rehearsalButton.setText(VcCommonUtils.getString(R.string.View_G_StartWebinar_Button))
        }

        // Width is limited first; alignBelowTopBar posts its measurement, so it reads the bar
        // after this width change lays out.
        this.updateMaxWidth()
        alignBelowTopBar()
    }

    private fun updateMaxWidth() {
        val maxWidth: Int
        if (DeviceUtils2.isPad()) {
            val expectMaxWidth = VcCommonUtils.dpToPxInt(600)
            // At density 2 on a 2000 px wide screen: min(1200, 2000 - 480) = 1200; on a 1400 px
            // screen: min(1200, 920) = 920.
            maxWidth = expectMaxWidth.coerceAtMost(
                DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(120) * 2
            )
        } else {
            maxWidth = VcCommonUtils.dpToPxInt(338)
        }
        contentLayout?.maxWidth = maxWidth
    }

    //获取Bar默认Top
    private val topOffset2: Int
        get() {
            return VcCommonUtils.dpToPxInt(-28)
        }

    private fun alignBelowTopBar() {
        anchorView?.post {
            (anchorView?.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                params.addRule(RelativeLayout.BELOW, R.id.stub_floating_top_action_bar)
                // Runs inside the posted block so the window location is read after layout; with y
                // = 200, topMargin = -56 and 8 dp = 16 px, the value passed is 200 + 56 + 16 =
                // 272.
                val loc = IntArray(2)
                contentLayout?.getLocationInWindow(loc)
                host?.setRotation(loc[1] - topMargin + VcCommonUtils.dpToPxInt(8))
            }
        }
    }

    /**
     * Undoes alignBelowTopBar by restoring the default BELOW rule and passing 0 to setRotation.
     */
    private fun resetBelowPosition() {
        anchorView?.post {
            (anchorView?.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                params.addRule(RelativeLayout.BELOW, R.id.skeleton_container_top_labels_container)
                host?.setRotation(0)
            }
        }
    }

    override fun onHideBar() {
        Logger.logInfo("FloatingBarHolder", "[doHideRehearsalBar]", "")
        floatingBar?.visibility = View.GONE
        resetBelowPosition()
    }

    /**
     * The state itself is unused; each update only re-aligns a visible bar.
     */
    override fun bindViewModel(state: SessionState) {
        updatePositionIfVisible()
    }

    companion object {
        private const val TAG = "FloatingBarHolder"

        private const val METHOD_UNREGISTER_IMMERSE_ANIMATION = "[unregisterImmerseAnimation]"
        private const val METHOD_ON_LAYOUT_NON_IMMERSED = "[onLayoutNonImmersed]"
        private const val METHOD_ON_LAYOUT_IMMERSED = "[onLayoutImmersed]"
    }
}
