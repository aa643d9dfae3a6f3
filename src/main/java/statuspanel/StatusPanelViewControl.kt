/*
 * Manages the life of a meeting status panel. attachPanel builds a RecyclerContentPanel from the
 * delegate's status items, then shows it as a StatusPanelController dialog on phones or as a
 * MeetingContentPopup anchored to a view on tablets. Panel actions forward to viewDependency and
 * report click statistics, and pauseLive and the two interpretation actions then close the panel
 * through refreshPanel. The showing flag is set in handlePanelShown and cleared in handlePanelHide
 * through onDismiss. It blocks a second attach and gates updateItem and onOrientation.
 * dismissPanel3 dismisses and drops both containers, while resetPanel first unhooks the content
 * and the popup listener so the same content can be shown again.
 */
package statuspanel

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.fragment.presenter.MeetingSession
import app.meeting.popup.MeetingContentPopup
import app.meeting.popup.RecyclerContentPanel
import app.meeting.popup.StatusPanelController
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent
import com.ss.android.vc.meeting.basedialog.BaseDialog2
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.android.vc.meeting.module.statuspanel.model.CountDownType
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.common.statistics.event.VcEventReporter
import statuspanel.data.StatusPanelItem
import ui.callback.MeetingControl
import windowmode.VCWindowModeManager

/**
 * Controls the meeting status panel, shown as a dialog on phones and as a popup window on tablets.
 */
class StatusPanelViewControl(group: ViewGroup, meetingRouter: MeetingControl) :
    MeetingViewControl<StatusPanelContract.StatusPanelDelegate?>(group, meetingRouter),
    StatusPanelContract,
    StatusPanelActions,
    BaseDialog2.BaseDialogDismissListener {

    /**
     * Phone container, set in showStatusDialog and cleared by dismissPanel3 or onDismiss.
     */
    private var statusDialog: StatusPanelController? = null
    /**
     * Tablet popup. This control is registered as its dismiss listener, so dismissing it reaches
     * onDismiss unless resetPanel removed the listener first.
     */
    private var statusWindow: MeetingContentPopup? = null
    /**
     * List content used by either container. resetPanel keeps it so it can be shown again, and
     * onDismiss nulls it.
     */
    private var panelContent: RecyclerContentPanel? = null

    /**
     * True from the first handlePanelShown until handlePanelHide. attachPanel returns early while
     * it is set, and updateItem and onOrientation act only while it is set.
     */
    private var showing = false
    /**
     * Copied from attachPanel. It only decides whether show and hide emit MeetingOperation events,
     * because the container choice uses DeviceUtils2.isTablet() instead.
     */
    private var isPad = false

    /**
     * Anchor for the tablet popup; when it is null, showStatusWindowForPad shows nothing.
     */
    private var anchorView: View? = null

    override fun onPresenterCreate() {
    }

    /**
     * Applies an item change to the open panel and is ignored while the panel is not showing.
     */
    fun updateItem(item: StatusPanelItem) {
        if (!showing) return
        panelContent?.replaceDataKeepingScroll(item)
        // If the update leaves the list empty, the panel is closed rather than shown blank. A null
        // panelContent also counts as empty here.
        if (panelContent?.hasContent() != true) {
            Logger.logInfo(TAG, "[updateItem]", "no content")
            refreshPanel()
        }
    }

    override fun setOnRecordingChanged(listener: (isOn: Boolean) -> Unit) {
        viewDependency?.setRecordingListener(listener)
    }

    override fun startRecording() {
        viewDependency?.startRecording()
    }
    
    override fun pauseRecording() {
        viewDependency?.openRecordSettings(activity)
        // The click is tracked as the Living item type, with the tablet and landscape flags and
        // the meeting's videoChat value.
        StatusPanelClickTracker.sendStatusPanelClick(StatusPanelItemType.Living, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun stopRecording() {
        viewDependency?.stopRecording()
        StatusPanelClickTracker.sendStatusPanelClick(StatusPanelItemType.Recording, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun setOnLiveChanged(listener: (isOn: Boolean) -> Unit) {
        viewDependency?.openSwitchLanguage(activity, listener)
        StatusPanelClickTracker.sendStatusPanelClick(StatusPanelItemType.Minutes, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun startLive() {
        viewDependency?.openInterpretationSettings(activity)
    }

    override fun stopLive() {
        viewDependency?.openMinutes(activity)
        StatusPanelClickTracker.sendStatusPanelClick(StatusPanelItemType.Interpretation, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    /**
     * Stores the anchor for later showPanel calls and, when a popup exists, gives it the anchor as
     * its content view.
     */
    override fun bindPanelTo(anchor: View?) {
        this.anchorView = anchor
        statusWindow?.setContentView(anchor)
    }

    override fun attachPanel(anchor: View?, isPad: Boolean) {
        Logger.logInfo(TAG, "[showPanel]", "isShowing: $showing")
        // Calls made while the panel is open are ignored, so anchor and isPad keep their earlier
        // values.
        if (showing) return
        this.anchorView = anchor
        this.isPad = isPad

        val context = activity
        // With a null activity createContent returns null and showPanel skips for no content, but
        // reportPanelEvent still runs.
        panelContent = createContent(context)
        showPanel(context)
        reportPanelEvent()
    }

    override fun getPanelText(): String? = viewDependency?.getMeetingInfo()?.meetingId

    /**
     * Only repositions a popup that is open; a phone dialog is not touched.
     */
    override fun showPanel() {
        if (statusWindow?.isShowing == true) {
            statusWindow?.relayout()
        }
    }

    override fun onOrientation(isLand: Boolean, isOldLand: Boolean) {
        super.onOrientation(isLand, isOldLand)
        if (showing) {
            // A local value from the window mode manager, separate from the isPad field.
            val isPad = VCWindowModeManager.isPreviousWindowPad()
            if (isPad) {
                // On pad the container is rebuilt. resetPanel keeps panelContent and showing, then
                // showPanel creates a new container, and handlePanelShown skips refreshItems
                // because showing is already true.
                resetPanel()
                showPanel(activity)
            } else {
                // Phones keep their dialog and only reset the list scroll.
                panelContent?.resetScroll()
            }
        }
    }

    override fun openLiveSettings() {
        viewDependency?.updateStatus()
        StatusPanelClickTracker.sendCountDownClick(CountDownType.Extend, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun dismissPanel() {
        viewDependency?.dismissPanel()
        StatusPanelClickTracker.sendCountDownClick(CountDownType.Close, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun openRecordSettings() {
        viewDependency?.openLiveSettings()
        reportAiEvent("summary_meeting")
    }

    override fun resumeRecording() {
        viewDependency?.resumeRecording()
        StatusPanelClickTracker.sendStatusPanelClick(StatusPanelItemType.Lock, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun pauseLive() {
        viewDependency?.pauseLive()
        val isPanelVisible = viewDependency?.isPanelVisible()
        // The event name follows the delegate's state after pauseLive: true gives "resume_ai", and
        // false or null gives "pause_ai".
        val event = if (isPanelVisible == true) { "resume_ai" } else { "pause_ai" }
        VcEventReporter.reportOnTheCallClickWithEnabled(userComponentContext, event, "more", viewDependency?.getMeetingInfo()?.videoChat)
        refreshPanel()
    }

    override fun closeInterpretation() {
        viewDependency?.closeInterpretation()
        // The action is reported twice: through aiSummaryEvent and again through VcEventReporter,
        // both with "open_ai".
        reportAiEvent("open_ai")
        VcEventReporter.reportOnTheCallClickWithEnabled(userComponentContext, "open_ai", "more", viewDependency?.getMeetingInfo()?.videoChat)
        refreshPanel()
    }

    override fun openInterpretation() {
        viewDependency?.openInterpretation()
        reportAiEvent("close_ai")
        VcEventReporter.reportOnTheCallClickWithEnabled(userComponentContext, "close_ai", "more", viewDependency?.getMeetingInfo()?.videoChat)
        refreshPanel()
    }

    override fun showCountdown() {
        viewDependency?.exportRecord()
        StatusPanelClickTracker.sendCountDownClick(CountDownType.Stop, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun hideCountdown() {
        viewDependency?.hideCountdown()
        StatusPanelClickTracker.sendCountDownClick(CountDownType.Reset, DeviceUtils2.isTablet(), isLandscape(), viewDependency?.getMeetingInfo()?.videoChat)
    }

    override fun clearContainer() {
        resetPanel()
    }

    /**
     * Only dismisses both containers. For the popup, the state is reset afterwards in onDismiss
     * through its dismiss listener.
     */
    override fun refreshPanel() {
        Logger.logInfo(TAG, "[hidePanel]", "")
        dismissPanel3()
    }

    /**
     * Reached through the popup listener and the dialog's listener. It clears showing and drops
     * all three references, so a later attachPanel builds everything again.
     */
    override fun onDismiss() {
        Logger.logInfo(TAG, "[onDismiss]", "")
        handlePanelHide()
        panelContent = null
        statusDialog = null
        statusWindow = null
    }

    override fun onDestroy() {
        Logger.logInfo(TAG, "[onDestroy]", "")
        // The base teardown runs first, then any open container is dismissed.
        super<MeetingViewControl>.onDestroy()
        dismissPanel3()
    }

    /**
     * Returns null for a null context. Otherwise it returns a content panel that receives this
     * control and is seeded with the delegate's status items.
     */
    private fun createContent(context: Context?): RecyclerContentPanel? {
        return if (context == null) {
            null
        } else {
            RecyclerContentPanel(context, this).apply {
                setItems(this@StatusPanelViewControl.viewDependency?.getStatusItems())
            }
        }
    }

    private fun reportPanelEvent() {
        viewDependency?.run {
            // True only when the first element of the interpretation state is true; a null state
            // counts as off.
            val isOn = getInterpretationState()?.first == true
            // Once live has started, AI counts as on only if the countdown is shown; otherwise
            // isOn decides alone. For example, isOn true, live started and countdown false gives
            // false, while isOn true with live not started gives true.
            val isAiOn = isOn && if (isLiveStarted()) { isCountdownShown() == true } else { true }
            eventRepo?.aiSummaryEvent?.reportStatusBarView(
                isLiveStarted(),
                isAiOn,
                isValriNex() == true,
                getMeetingSetting()
            )
        }
    }

    private fun reportAiEvent(action: String) {
        viewDependency?.run {
            val isOn = getInterpretationState()?.first == true
            // The same derivation as reportPanelEvent, reported as a click carrying the given
            // action.
            val isAiOn = isOn && if (isLiveStarted()) { isCountdownShown() == true } else { true }
            eventRepo?.aiSummaryEvent?.reportStatusBarClick(
                isLiveStarted(),
                isAiOn,
                getMeetingSetting(),
                action
            )
        }
    }

    private fun resetPanel() {
        // Detaches the list from its current container so a new container can take it.
        panelContent?.apply { detachRecyclerView() }
        statusDialog?.apply { updateContent(null) }
        // Removing the listener first keeps this dismissal from reaching onDismiss, which would
        // clear showing and panelContent.
        statusWindow?.apply { setDismissListener(null) }
        dismissPanel3()
    }

    /**
     * Dismisses whichever container exists and forgets both; it does nothing when neither exists.
     */
    private fun dismissPanel3() {
        statusDialog?.dismissIfShowing()
        statusDialog = null
        statusWindow?.dismiss()
        statusWindow = null
    }

    /**
     * Releases the delegate. On pad it sends a Handled operation that pairs with the Pending one
     * sent in handlePanelShown.
     */
    private fun handlePanelHide() {
        Logger.logInfo(TAG, "[onPanelHide]", "")
        showing = false
        viewDependency?.release()
        if (isPad) {
            MeetingOperationEvent.onOperation(MeetingOperation.Handled, "StatusPanelHide")
        }
    }

    private fun handlePanelShown() {
        // Runs after every successful show, including the one after a rotation.
        Logger.logInfo(TAG, "[onPanelShown]", "isShowing: $showing")
        (showing).also { showing = true }.takeIf { !it }
            ?.run {
                // Reached only when showing was false before the call. The also step has already
                // stored true, so refreshItems runs once per open: the first show refreshes, and a
                // re-show after rotation does not.
                showing = true
                viewDependency?.refreshItems()
            }
        // On pad, each show marks a pending meeting operation that stays open until
        // handlePanelHide.
        if (isPad) {
            MeetingOperationEvent.onOperation(MeetingOperation.Pending, "StatusPanelShown")
        }
    }

    private fun showPanel(context: Activity?) {
        // Covers both a null panelContent and an empty one.
        if (panelContent?.hasContent() != true) {
            Logger.warn(TAG, "[showPanel]", "skip for no content")
            return
        }
        val meeting = viewDependency?.getMeetingInfo()
        // The container is chosen by the device check, not by the isPad passed to attachPanel.
        if (DeviceUtils2.isTablet()) {
            showStatusWindowForPad(context, meeting, panelContent, anchorView)
        }
        else {
            showStatusDialog(context, meeting, panelContent)
        }
    }

    private fun showStatusDialog(
        activity: Activity?,
        meeting: MeetingSession?,
        content: RecyclerContentPanel?
    ) {
        // If activity, meeting or content is null, nothing is shown and showing stays unchanged.
        if (activity != null && meeting != null && content != null) {
            statusDialog = StatusPanelController(activity, meeting, content).apply {
                // Receives this control, which implements BaseDialogDismissListener.
                showDialog(this@StatusPanelViewControl)
                handlePanelShown()
            }
        } else {
            Logger.logInfo(
                TAG,
                "[showStatusPanelDialog]",
                "skip activity == null: ${activity == null}, meeting == null: ${meeting == null}"
            )
        }
    }

    private fun showStatusWindowForPad(
        activity: Activity?,
        meeting: MeetingSession?,
        content: RecyclerContentPanel?,
        anchor: View?
    ) {
        // All four values must be non-null; when one is missing, the null checks are logged and
        // nothing is shown.
        if (activity != null && meeting != null && anchor != null && content != null) {
            statusWindow = MeetingContentPopup(activity, meeting, anchor, content).apply {
                // The vertical layout is used only when the delegate reports false; a null result
                // keeps the default.
                if (this@StatusPanelViewControl.viewDependency?.isHistoricalRecordShown() == false) {
                    setVertical(true)
                }
                // The listener is registered before show, so dismissing this popup reaches
                // onDismiss.
                setDismissListener(this@StatusPanelViewControl)
                show()
                handlePanelShown()
            }
        } else {
            Logger.logInfo(
                TAG,
                "[showStatusPanelWindowForPad]",
                "skip activity == null: ${activity == null}, meeting == null: ${meeting == null}, anchor == null: ${anchor == null}"
            )
        }
    }

    companion object {
        /**
         * Log tag for every Logger call in this class.
         */
        private const val TAG = "StatusPanelViewControl"
    }
}
