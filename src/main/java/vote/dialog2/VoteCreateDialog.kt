/*
 * Shows the vote create-or-edit form as a half-screen dialog on phones, with a VoteOptionCallbacks
 * object supplying both the content view and the form logic. createContentView builds that object,
 * and the constructor passes it the published count and UI state. Back presses, dismissal and
 * snapshot/restore calls are then handed on to it. Each show() stretches the panel to full height
 * below a top margin, and outside taps never cancel the dialog.
 */
package vote.dialog2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.ActivityUtils2
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState
import dialog2.Restorable

class VoteCreateDialog : HalfScreenDialog<PresenterCreateListener, MeetingViewDependency>, Restorable {
    /**
     * Set only by createContentView and left null when that gets no activity, so every use below
     * is a safe call.
     */
    var createView: VoteOptionCallbacks? = null
        private set
    private val tag = "VoteCreateDialog"

    constructor(activity: Activity, uiState: VoteCreateUIState?, meetingId: String, stateTag: String)
        : super(activity, meetingId, stateTag, uiState?.onFps) {
        // Both calls are skipped while createView is still null; a null uiState is passed through
        // as is.
        createView?.setPublishedCount(uiState?.publishedCount)
        createView?.bind(uiState, meetingId, stateTag)
        setCancelOnTouchOutside(false)
    }

    override fun getDialogTag(): String {
        return "vote_create_or_edit"
    }

    override fun createContentView(activity: Activity?): View? {
        if (activity == null) return null
        return VoteOptionCallbacks(activity, this).also {
            createView = it
        }.view
    }

    override fun onDialogDismissed() {
        // The content view is told first, then the dismissal is recorded as a handled meeting
        // operation labeled with this class's tag.
        createView?.onDismiss()
        MeetingOperationEvent.markOperation(MeetingOperation.Handled, "$tag,onDialogDismiss")
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun getHorizontalOffset(): Int {
        // Centers a 420 dp band: with a 1600 px wide screen and 420 dp = 840 px, the offset is
        // (1600 - 840) / 2 = 380; when not centered the offset is 0.
        return if (isCentered) ((DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(420)) / 2) else 0
    }

    override fun onDelayShow(cnt: Long) {
        super.onDelayShow(cnt)
        show()
    }

    override fun show() {
        // Without an activity, show() does nothing, not even the layout pass.
        if (this.mActivity == null) return
        super.show()
        updateLayout()
    }

    private fun updateLayout() {
        this.setBackgroundColor(R.color.ud_N00)
        val layoutParams = frame.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.topMargin = computeTopMargin()
        applyWindowMode(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun computeTopMargin(): Int {
        // Landscape keeps only an 8 dp gap; portrait leaves a tenth of the screen height, e.g.
        // 2340 px gives 234 px, with integer division dropping any remainder.
        return if (ActivityUtils2.isLandscapeOrFallback(activity)) {
            VcCommonUtils.dpToPxInt(8)
        } else DeviceUtils2.getScreenHeight() * 1 / 10
    }

    override fun getEnterAnimation(isCentered: Boolean): Int {
        return -1
    }

    override fun getExitAnimation(isCentered: Boolean): Int {
        return -1
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isTitleVisible(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // The content view gets the first chance to consume the back press.
        val createView = createView
        return if (createView != null && createView.consumeBackPress()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun snapshot(): Restorable? {
        // Returns null when there is no content view or it does not implement Restorable; restore
        // likewise does nothing then.
        return (createView as? Restorable)?.snapshot()
    }

    override fun restore(snapshot: Restorable) {
        (createView as? Restorable)?.restore(snapshot)
    }
}
