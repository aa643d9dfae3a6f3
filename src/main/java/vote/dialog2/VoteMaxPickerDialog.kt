/*
 * Half-screen phone dialog for choosing a maximum pick number, with a MaxPickNumDialog object
 * providing the view and the selection logic. createContentView builds that object, and the
 * constructor hands it the minimum, the maximum and the listener. show() stretches the panel to
 * full height below a top margin.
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
import com.ss.android.vc.meeting.basedialog.HalfScreen.HalfScreenDialog
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.meeting.module.vote.create.MaxPickNumDialog
import com.ss.android.vc.meeting.module.vote.create.VoteOptionCallbacks
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState

class VoteMaxPickerDialog : HalfScreenDialog<PresenterCreateListener, MeetingViewDependency>{

    /**
     * Created only when createContentView receives an activity; while it is null, the setup call
     * in the constructor is skipped.
     */
    private var pickerPresenter: MaxPickNumDialog? = null

    constructor(activity: Activity, minNum: Int, maxNum: Int, listener: VoteOptionCallbacks.OnMaxPickNumSelectListener, uiState: VoteCreateUIState?, meetingId: String, stateTag: String)
        : super(activity, meetingId, stateTag, uiState?.onFps) {
        pickerPresenter?.setup(minNum, maxNum, listener)
    }

    override fun getDialogTag(): String {
        return "vote_max_picker_num_select"
    }

    override fun createContentView(activity: Activity?): View? {
        if (activity != null) {
            pickerPresenter = MaxPickNumDialog(activity, this)
        }
        // Returns null when no activity was given and no presenter was built before.
        return pickerPresenter?.view
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun getHorizontalOffset(): Int {
        // Same centering as the create dialog: (screen width minus 420 dp in px) / 2 when
        // centered, otherwise 0.
        return if (isCentered) ((DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(420)) / 2) else 0
    }

    override fun onDelayShow(cnt: Long) {
        super.onDelayShow(cnt)
        show()
    }

    override fun show() {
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
        // Landscape gets 8 dp; portrait gets a tenth of the screen height, e.g. 1920 px gives 192
        // px.
        return if (ActivityUtils2.isLandscapeOrFallback(activity)) {
            VcCommonUtils.dpToPxInt(8)
        } else DeviceUtils2.getScreenHeight() * 1 / 10
    }

    /**
     * Only the exit animation is overridden here; the enter animation stays the one from the base
     * class.
     */
    override fun getExitAnimation(isCentered: Boolean): Int {
        return -1
    }


    override fun isDraggable(): Boolean {
        return false
    }
}
