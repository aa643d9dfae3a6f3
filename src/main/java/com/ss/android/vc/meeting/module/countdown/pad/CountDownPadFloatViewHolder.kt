package com.ss.android.vc.meeting.module.countdown.pad

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.vc.common.widget.CountDownTimeView
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.module.base.FoldingState
import com.ss.vc.core.inmeeting.module.countdown.uistate.padpanel.CountdownPadPanelUIState

/**
 * The pad's floating countdown panel, added to [container] at its top: the time left (tap to fold
 * or unfold) and, for one who may operate the countdown, a close button. Below the meeting's top
 * bar while the bars show; at the top in immersed mode.
 */
class CountDownPadFloatViewHolder(
    private val container: ViewGroup?,
    state: CountdownPadPanelUIState?,
    private val actionHandler: CountDownPadActionHandler,
) {
    val rootView: LinearLayout?
    val timeView: CountDownTimeView?
    val closeView: TextView?

    private var topBarHeight = 0
    private var immersed = false

    init {
        if (container == null) {
            rootView = null
            timeView = null
            closeView = null
        } else {
            val context = container.context
            timeView = CountDownTimeView(context).apply { setOnClickListener { actionHandler.onToggleExpand() } }
            closeView = TextView(context).apply {
                text = "×"
                setPadding(24, 0, 0, 0)
                setOnClickListener { actionHandler.onCloseClick() }
            }
            rootView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(24, 12, 24, 12)
                addView(timeView)
                addView(closeView)
            }
            container.addView(
                rootView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL }
            )
            updateState(state)
        }
    }

    fun updateState(state: CountdownPadPanelUIState?) {
        state ?: return
        val root = rootView ?: return
        root.visibility = if (state.show) View.VISIBLE else View.GONE
        closeView?.visibility = if (state.canOperate && state.expanded) View.VISIBLE else View.GONE
        timeView?.apply {
            if (state.expanded) setNormalStyle() else setCompactStyle()
            if (state.show) updateTextAsync(state.endTime, true) else reset()
        }
    }

    fun onLayoutImmersed(composer: ImmersedComposer) {
        immersed = true
        rootView?.translationY = composer.getTopOffset().toFloat()
    }

    fun onLayoutNonImmersed() {
        immersed = false
        rootView?.translationY = topBarHeight.toFloat()
    }

    /** The meeting's layout on a folding device: the panel keeps below its top bar. */
    fun setMeetingInfo(foldingState: FoldingState) {
        topBarHeight = foldingState.topBarHeight
        if (!immersed) rootView?.translationY = topBarHeight.toFloat()
    }

    fun destroy() {
        timeView?.reset()
        rootView?.let { container?.removeView(it) }
    }
}
