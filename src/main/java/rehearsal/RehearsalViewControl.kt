/*
 * Shows and hides a rehearsal bar, using two bar holders that share the meeting container. At any
 * moment one holder is active and the other is hidden; orientation (and a DeviceUtils2 check)
 * decides which is which. While the bar is showing, layout callbacks, offsets and session-state
 * updates go to the active holder. A click on that bar opens a one-item list dialog, and choosing
 * the item asks viewDependency to start the webinar. onPresenterCreate must run before
 * showRehearsalBar so that both holders already have their container.
 */
package rehearsal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.norriren.component.universe_design.dialog.UDListDialogController
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.ImmersedSetting
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent
import com.ss.android.vc.meeting.module.mvp.MeetingViewControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger
import event.payload2.SessionState
import listdialog.ListDialogBuilder
import meetingcontrol.MeetingControl
import resident.bar.FloatingBarHolder
import resident.bar.ResidentBarHolder
import meeting.grid.ToolbarCallback

class RehearsalViewControl(parent: ViewGroup, meetingControl: MeetingControl)
    : MeetingViewControl<MiniBarService.TipsListener>(parent, meetingControl), MiniBarService, AbsRehearsalBarHolder.RehearsalHost, ToolbarCallback {

    companion object {
        private const val TAG = "RehearsalViewControl"
    }

    /**
     * Master switch: while false, barPair is null, so currentBar and otherBar are null and every
     * call made through them does nothing.
     */
    private var showing = false
    /**
     * Copied from SessionState.showState.isShow on each onItemBound call; isRehearsing reports it,
     * and it is passed to setFloating while the bar is showing.
     */
    private var galleryShowing = false
    private val barOne: RehearsalBarView = ResidentBarHolder(this)
    private val barTwo: RehearsalBarView = FloatingBarHolder(this)

    private var dialog: ListDialogBuilder? = null

    /**
     * Landscape puts barTwo (the FloatingBarHolder) first and portrait puts barOne first, so
     * isSecondBarActive is true exactly when the landscape pair is chosen.
     */
    private val barPairLandscape = Pair(barTwo, barOne)
    private val barPairPortrait = Pair(barOne, barTwo)

    // First bar is the one to show, second the one to hide; null while not showing
    private val barPair: Pair<RehearsalBarView, RehearsalBarView>?
        get() {
            // Worked case: showing is true in landscape, so barPairLandscape is returned,
            // currentBar is barTwo and otherBar is barOne. A true DeviceUtils2.W() at the first
            // check picks that same pair before orientation is looked at.
            return if (!showing) {
                null
            } else if (DeviceUtils2.W()) {
                barPairLandscape
            } else if (DeviceUtils2.W()) {
                barPairPortrait
            } else if (isLandscape) {
                barPairLandscape
            } else {
                barPairPortrait
            }
        }
    private val currentBar: RehearsalBarView?
        get() {
            return barPair?.first
        }
    private val otherBar: RehearsalBarView?
        get() {
            return barPair?.second
        }

    /**
     * Both holders get the container up front, because either one may become the active bar after
     * a rotation.
     */
    private fun init() {
        barOne.container = container
        barTwo.container = container
    }

    override fun onPresenterCreate() {
        init()
    }

    /**
     * 展现排练条
     */
    fun showRehearsalBar() {
        Logger.logInfo(TAG, "[showRehearsalBar]", "showing: $showing")
        // Repeated calls are ignored; re-showing after a rotation goes through
        // realShowRehearsalBar directly instead.
        if (showing) {
            return
        }
        showing = true
        realShowRehearsalBar()
    }

    /**
     * Hides the inactive holder before showing the active one, so a switch of pair between
     * portrait and landscape never leaves both bars visible. If activity is null, nothing is
     * shown, yet showing stays true.
     */
    private fun realShowRehearsalBar() {
        Logger.logInfo(TAG, "[realShowRehearsalBar]", "isLandscape: " + isLandscape())
        val activity: Activity? = activity
        if (activity != null) {
            hideBar(otherBar)
            setupBar(activity, currentBar)
            ImmersedUtils.layoutImmersed(activity, this)
        } else {
            Logger.info(TAG, "[showRehearsalBar]", "getActivity() is null")
        }
    }

    /**
     * 隐藏排练条
     */
    fun hideRehearsalBar() {
        Logger.logInfo(TAG, "[hideRehearsalBar]", "showing: $showing")
        // Only currentBar needs hiding, since the last show already hid the other one. The open
        // dialog is dismissed so it cannot start the webinar after the bar is gone.
        if (showing) {
            hideBar(currentBar)
            dialog?.dismiss()
            showing = false
        }
    }

    fun isShowing(): Boolean {
        return showing
    }

    private fun hideBar(iToolbar: RehearsalBarView?) {
        if (iToolbar != null) {
            iToolbar.hideRehearsalBar()
        }
    }

    private fun showStartOfficeMeetingDialog(view: View) {
        Logger.logInfo(TAG, "[showStartOfficeMeetingDialog]", "")
        val context: Context? = activity
        if (context != null) {
            buildStartOfficeMeetingDialog(context, view)
        } else {
            Logger.warn(TAG, "[showStartOfficeMeetingDialog]", "activity null")
        }
    }

    private fun startOfficialMeeting() {
        Logger.logInfo(TAG, "[startOfficialMeeting1]", "")
        viewDependency?.startWebinar()
    }

    override fun isSecondBarActive(): Boolean {
        return currentBar == barTwo
    }

    override fun getBarOffset(): Int {
        // Returns 0 while hidden, because currentBar is then null.
        return currentBar?.getTopOffset()?:0
    }

    override fun getBarHeight(): Int {
        return currentBar?.getBottomOffset()?:0
    }

    override fun isRehearsing(): Boolean {
        return galleryShowing
    }

    override fun isMeetingHost(): Boolean {
        return ImmersedSetting.isImmersedAllowed()
    }

    override fun endRehearsal() {
        viewDependency?.refreshGridContent()
    }

    override fun setRotation(degree: Int) {
        viewDependency?.setTipInfo(degree)
    }

    override fun getViewMode(): ViewModeControl.ViewMode {
        return viewDependency?.getViewMode() ?: ViewModeControl.ViewMode.GRID
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        Logger.logInfo(TAG, "[onConfigurationChanged]", "showing: $showing")
        super.onConfigurationChanged(newConfig)
        // Re-selects and re-shows the pair for the new orientation. post queues endRehearsal
        // (refreshGridContent) on the container's message queue, so the refresh runs after this
        // callback returns.
        if (showing) {
            realShowRehearsalBar()
            container?.post { endRehearsal() }
            // The immersed layout is refreshed only when the host check and DeviceUtils2.W() are
            // both true.
            if (isMeetingHost() && DeviceUtils2.W()) {
                context?.let { ImmersedUtils.refreshImmersed(it) }
            }
        }
    }

    override fun onLayoutImmersed(composer: ImmersedComposer) {
        if (!showing) {
            return
        }
        currentBar?.onLayoutImmersed(composer)
    }

    override fun onLayoutNonImmersed() {
        if (!showing) {
            return
        }
        currentBar?.onLayoutNonImmersed()
    }

    override fun onItemBound(data: SessionState) {
        Logger.logInfo(TAG, "[onContentChanged]", "new isGalleryShowing: " + data.showState.isShow)
        // Stored even while hidden. Binding and the floating flag reach only the active holder;
        // when nothing is showing, nothing is bound.
        galleryShowing = data.showState.isShow
        if (showing) {
            currentBar?.setFloating(galleryShowing)
        }
        currentBar?.bindViewModel(data)
    }

    override fun onDestroy() {
        // Both holders are destroyed, whichever of them is active.
        super<MeetingViewControl>.onDestroy()
        barOne.onDestroy()
        barTwo.onDestroy()
    }

    /**
     * Records Handled under the same key for which buildStartOfficeMeetingDialog records Pending,
     * which closes that operation once the dialog goes away.
     */
    private object DismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            MeetingOperationEvent.record(MeetingOperation.Handled, "RehearsalViewControlshowStartOfficeMeetingDialog")
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Cancel only logs; it does not start the webinar.
            Logger.logInfo("RehearsalViewControl", "[startOfficeMeetingDialog]", "cancel")
        }
    }

    private fun setupBar(context: Context, iToolbar: RehearsalBarView?) {
        if (iToolbar != null) {
            iToolbar.showRehearsalBar(context);
            // The listener is set again on every show, and the clicked view is passed on as the
            // view the dialog is shown against.
            iToolbar.setRehearsalClickListener (View.OnClickListener { v -> showStartOfficeMeetingDialog(v) })
        }
    }

    private fun buildStartOfficeMeetingDialog(context: Context, containerView: View) {
        // Any earlier dialog is dismissed first, so the dialog field only ever refers to the
        // newest one, which is the one hideRehearsalBar dismisses.
        dialog?.dismiss()
        MeetingOperationEvent.record(MeetingOperation.Pending, "RehearsalViewControlshowStartOfficeMeetingDialog")
        dialog = ListDialogBuilder().apply {
            setMessage(VcCommonUtils.getString2(R.string.View_G_StartWebinar_Notice))
            setItems(listOf(VcCommonUtils.getString2(R.string.View_G_StartWebinar_Button)))
            setItemClickListener(object : UDListDialogController.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    // There is a single item, so any click on an item starts the webinar.
                    startOfficialMeeting()
                }
            })
            setCancelText(VcCommonUtils.getString2(R.string.View_G_CancelButton))
            setCancelListener(CancelClickListener)
            setDismissListener(DismissListener)
            show(context, containerView)
        }
    }

}
