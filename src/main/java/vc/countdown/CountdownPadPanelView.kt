/*
 * Presents the pad countdown panel, driven by the view model's UI state. The panel holder is built
 * lazily in initView when the first state with show set arrives. That same step runs the immersed
 * layout, attaches the folding listener and tells the view model the panel is shown. Later states,
 * and each onStart and onResume, are pushed to the holder, and layout and destroy callbacks are
 * forwarded to it. Until a shown state arrives the holder is null, so all of these skip.
 */
package vc.countdown

import android.view.ViewGroup
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.meeting.module.base.FoldingListener
import com.ss.android.vc.meeting.module.base.FoldingScreen
import com.ss.android.vc.meeting.module.base.FoldingService
import com.ss.android.vc.meeting.module.base.FoldingState
import com.ss.android.vc.meeting.module.countdown.pad.CountDownPadFloatViewHolder
import com.ss.android.vc.meeting.module.multi.MeetingRootViews
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.module.countdown.uistate.padpanel.CountdownPadPanelUIState
import com.ss.vc.core.inmeeting.module.countdown.viewmodel.padpanel.CountdownPadPanelViewModel
import countdown.dialog.CountdownUDDialogView
import meeting.participantcontrol.getServiceFromContext
import mvp.ViewModelPresenter
import ui.callback.MeetingControl

/**
 * Pad 模式下的倒计时面板
 */
class CountdownPadPanelView(
    conferenceId: String,
    participantId: String,
    container: ViewGroup?,
    meetingControl: MeetingControl?
) : ViewModelPresenter<CountdownPadPanelViewModel, CountdownPadPanelUIState>(
    conferenceId,
    participantId,
    CountdownPadPanelViewModel(conferenceId, participantId),
    container,
    meetingControl
) {

    companion object {
        private const val TAG = "CountdownTimePickerView"
    }

    /**
     * 面板 UI
     */
    private var floatViewHolder: CountDownPadFloatViewHolder? = null

    /**
     * UI 是否在前台
     */
    private var isResumed: Boolean = false

    private var hostService: CountdownUDDialogView? = null

    /**
     * If the control, its context or the root view is null, hostService stays null.
     */
    init {
        meetingControl?.context?.let {
            MeetingRootViews.findRootViewControl(it)?.let { rootView ->
                hostService = rootView.findComponent(CountdownUDDialogView::class.java, true)
            }
        }
        isResumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown; there is nothing to release if no shown state ever
        // arrived.
        floatViewHolder?.destroy()
    }

    override fun onLayoutNonImmersed() {
        super.onLayoutNonImmersed()
        floatViewHolder?.onLayoutNonImmersed()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Re-applies the current uiState so the panel catches up with changes made while paused.
        floatViewHolder?.updateState(uiState)
    }

    override fun onStart() {
        super.onStart()
        floatViewHolder?.updateState(uiState)
    }

    /**
     * 初始化倒计时面板
     */
    private fun initView(state: CountdownPadPanelUIState) {
        // 如果存在无需初始化
        if (floatViewHolder != null) {
            // Keeps setup to once, so repeated shown states never rebuild the panel, re-attach the
            // listener or call showPanel again.
            return
        }
        // 初始化面板
        floatViewHolder = CountDownPadFloatViewHolder(
            container = container,
            state = state,
            actionHandler = viewModel
        ).apply {
            this.updateState(state)
        }

        context?.let {
            // Both this and the folding attach are skipped when context is null.
            ImmersedUtils.layoutImmersed(it, this)
        }
        context?.let {
            it.getServiceFromContext(FoldingService::class.java)?.attachView(foldingListener)
        }

        viewModel.showPanel()
        Logger.logInfo(TAG, "initView", "")
    }

    /**
     * 刷新 UI
     */
    override fun onUiStateChanged(o: Any?) {
        // Any other payload, including null, is ignored.
        if (o !is CountdownPadPanelUIState) {
            return
        }
        // A state with show false still reaches an existing holder below, so hiding is left to the
        // holder.
        if (o.show) {
            initView(o)
        }
        floatViewHolder?.updateState(o)
    }

    override fun onLayoutImmersed(immersedComposer: ImmersedComposer) {
        super.onLayoutImmersed(immersedComposer)
        floatViewHolder?.onLayoutImmersed(immersedComposer)
    }

    /**
     * 折叠屏监听器
     */
    private val foldingListener = object : FoldingListener {
        override fun getPreferredScreen(): FoldingScreen {
            // Always asks for the full screen, whatever the fold state.
            return FoldingScreen.FULL
        }

        override fun onFoldingChanged(foldingState: FoldingState) {
            floatViewHolder?.setMeetingInfo(foldingState)
        }
    }
}
