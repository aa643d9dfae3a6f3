/*
 * Shows or hides a grid tile's more-actions, expand and close shadow layouts and opens the
 * matching popup when more-actions is tapped. updateActionMore picks one path from the grid kind:
 * AI, share or participant. Each path sets visibilities and the three shown flags, which
 * subclasses also read and write. The update helpers store the activity that the click listener
 * later uses, so no popup can open until an update has run. Each time it runs, the AI popup is
 * dismissed if more-actions is hidden, and changed shadows are re-added to the immersed views.
 */
package selrono

import android.app.Activity
import android.view.View
import com.ss.android.lark.widget.listener.OnSingleClickListener
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.framework.ui.immersed.MeetingOperation
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantControlPopupWindowViewHolder
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantPermissionHelper
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.AIGridPopupWindow
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.ParticipantControlPopupWindow
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.ShareGridPopupWindow
import com.ss.android.vc.meeting.module.multi.InMeetingGridView
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.common.statistics.event.VcEventReporter
import com.ss.vc.core.inmeeting.module.myai.MyAIAutomationAccessibility
import vc.meeting.grid2.InMeetingGridPresenterBase
import vc.meeting.grid2.MeetingActivityUtils

open class SelroNoBase(view: InMeetingGridView) : InMeetingGridPresenterBase(view) {

    fun getActionMoreView(): View? {
        // The lookup result is cached only when found; a null result is not stored, so the next
        // call searches again. The return inside let exits the whole function.
        return actionMoreView ?: gridView.findViewById<View>(R.id.action_more)?.let {
            actionMoreView = it
            return it
        }
    }

    fun getActionMoreShadowLayout(): View? {
        return actionMoreShadowView ?: gridView.findViewById<View>(R.id.action_more_shadow_layout)?.let {
            actionMoreShadowView = it
            return it
        }
    }

    fun getExpandShadowLayout(): View? {
        return expandShadowView ?: gridView.findViewById<View>(R.id.grid_expand_shadow_layout)?.let {
            expandShadowView = it
            return it
        }
    }

    fun getCloseShadowLayout(): View? {
        return closeShadowView ?: gridView.findViewById<View>(R.id.grid_close_shadow_layout)?.let {
            closeShadowView = it
            return it
        }
    }

    /**
     * Set by every update helper and read only by singleClickListener; it stays null until one of
     * them has run.
     */
    private var activity: Activity? = null

    fun setActionMoreShown(shown: Boolean) {
        this.actionMoreShown = shown
    }

    fun setExpandShown(shown: Boolean) {
        this.expandShown = shown
    }

    fun setCloseShown(shown: Boolean) {
        this.closeShown = shown
    }

    fun isActionMoreShown() = actionMoreShown

    fun isExpandShown() = expandShown

    fun isCloseShown() = closeShown

    /**
     * Shown flags are the state subclasses and the end of updateActionMore compare against, and
     * can differ from the real visibility when a branch changes only one of the two.
     */
    private var actionMoreShown = false

    private var expandShown = false

    private var closeShown = false

    private var actionMoreView: View? = null

    private var expandShadowView: View? = null

    private var closeShadowView: View? = null

    private var actionMoreShadowView: View? = null

    /**
     * Passed to every permission check and popup constructor; subclasses override it to describe
     * their layout.
     */
    protected open fun getGridType(): ParticipantControlPopupWindowViewHolder.GridType {
        return ParticipantControlPopupWindowViewHolder.GridType.GRID_VIEW
    }

    open fun updateActionMore() {
        // Visibilities are taken before the branches run so the end of the method can tell which
        // shadows changed.
        val shadowShown = getActionMoreShadowLayout()?.visibility == View.VISIBLE
        val expandShown = getExpandShadowLayout()?.visibility == View.VISIBLE
        val closeShown = getCloseShadowLayout()?.visibility == View.VISIBLE
        val activity = VcCommonUtils.getActivity(gridView.context)
        // Without an activity the method returns before touching flags, views or the popup.
        if (activity == null) {
            return
        }

        if (gridView.isAIGrid()) {
            updateAIActionMore(activity)
        } else if (gridView.isShareGrid()) {
            updateShareActionMore(activity)
        } else {
            if (gridData.participant !== null) {
                val componentContext = MeetingActivityUtils.getComponentContext(activity)
                // componentContext is passed here even when null, unlike the AI and share helpers,
                // which return early on null.
                if (ParticipantPermissionHelper.canShowControl(componentContext, gridData.participant, getGridType())) {
                    showActionMore(activity)
                } else {
                    this.actionMoreShown = false
                    getActionMoreShadowLayout()?.visibility = View.GONE
                }
            } else {
                // With no participant the more-actions flag and visibility are left as they were;
                // only expand and close are reset below.
                Logger.logInfo(gridView.TAG, gridView.TAG_SUFFIX + "[updateActionMore2]", "participant is null")
            }
            this.expandShown = false
            // INVISIBLE keeps the expand control's space in the layout, while close is made GONE.
            getExpandShadowLayout()?.visibility = View.INVISIBLE
            MyAIAutomationAccessibility.clearElement(getExpandShadowLayout())
            this.closeShown = false
            getCloseShadowLayout()?.visibility = View.GONE
        }

        // An AI grid that lost its more-actions control has its popup dismissed, and the reference
        // is cleared so later refresh calls skip it.
        if (gridView.isAIGrid() && !isActionMoreShown()) {
            gridView.popupWindow?.dismiss()
            gridView.popupWindow = null
        } else {
            gridView.popupWindow?.onRefresh()
        }

        // Only a shadow whose shown state changed since entry is passed to addImmersedView, for
        // example a flag that went from false to true.
        if (this.actionMoreShown != shadowShown) {
            getActionMoreShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }

        if (this.expandShown != expandShown) {
            getExpandShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }

        if (this.closeShown != closeShown) {
            getCloseShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }
    }

    protected fun updateAIActionMore(activity: Activity) {
        this.activity = activity
        // If no component context is found, the method returns before changing anything, and the
        // flags keep their earlier values.
        val userComponentContext = MeetingActivityUtils.getComponentContext(activity) ?: return
        // While the placeholder is shown, only the close control is visible. Tapping it closes the
        // placeholder and reports the click, and the permission check below is skipped.
        if (gridView.gridDependency?.isPlaceholderShown() == true) {
            actionMoreShown = false
            getActionMoreShadowLayout()?.visibility = View.GONE

            expandShown = false
            getExpandShadowLayout()?.visibility = View.GONE
            MyAIAutomationAccessibility.clearElement(getExpandShadowLayout())

            closeShown = true
            getCloseShadowLayout()?.visibility = View.VISIBLE
            getCloseShadowLayout()?.setOnClickListener {
                Logger.logInfo("SelroNo", "[gridCloseShadowLayout]", "click grid close")
                gridView.gridDependency?.closePlaceholder()
                VcEventReporter.reportAiVisionPlaceholderClick(gridView.gridDependency?.userComponentContext, "close_placeholder", gridView.gridDependency?.videoChat)
            }
            return
        }

        // The AI variant of canShowControl also gets the share and AI grid flags.
        if (ParticipantPermissionHelper.canShowControl(userComponentContext, gridData.participant, getGridType(), gridView.isShareGrid(), gridView.isAIGrid())) {
            getActionMoreShadowLayout()?.setOnClickListener(singleClickListener)
            actionMoreShown = true
            getActionMoreShadowLayout()?.visibility = View.VISIBLE
        } else {
            actionMoreShown = false
            getActionMoreShadowLayout()?.visibility = View.GONE
        }

        val needShowFloat = gridView.gridDependency?.needShowFloat() == true

        // When a float is needed, expand is hidden but keeps its space. Otherwise it is shown and
        // reported for accessibility, and a tap asks the grid listener to expand.
        if (needShowFloat) {
            expandShown = false
            getExpandShadowLayout()?.visibility = View.INVISIBLE
            MyAIAutomationAccessibility.clearElement(getExpandShadowLayout())
        } else {
            expandShown = true
            getExpandShadowLayout()?.visibility = View.VISIBLE
            MyAIAutomationAccessibility.reportAIViewExpand(getExpandShadowLayout(), getAIViewGridMode())
            getExpandShadowLayout()?.setOnClickListener {
                gridView.gridUIListener?.setExpanded(true)
            }
        }

        closeShown = false
        getCloseShadowLayout()?.visibility = View.GONE
    }

    protected fun updateShareActionMore(activity: Activity) {
        this.activity = activity
        val userComponentContext = MeetingActivityUtils.getComponentContext(activity) ?: return

        // Refused permission hides more-actions with INVISIBLE here, keeping its space, whereas
        // the AI and participant paths use GONE.
        if (ParticipantPermissionHelper.canShowControl(userComponentContext, gridData.participant, getGridType(), gridView.isShareGrid())) {
            getActionMoreShadowLayout()?.setOnClickListener(singleClickListener)

            actionMoreShown = true
            getActionMoreShadowLayout()?.visibility = View.VISIBLE
        } else {
            actionMoreShown = false
            getActionMoreShadowLayout()?.visibility = View.INVISIBLE
        }
        expandShown = false
        getExpandShadowLayout()?.visibility = View.INVISIBLE
        MyAIAutomationAccessibility.clearElement(getExpandShadowLayout())

        closeShown = false
        getCloseShadowLayout()?.visibility = View.GONE
    }

    private fun getAIViewGridMode(): MyAIAutomationAccessibility.AIViewGridMode {
        // Gallery tiles are reported as THUMBNAIL and all others as GRID.
        return if (gridView.inGallery) {
            MyAIAutomationAccessibility.AIViewGridMode.THUMBNAIL
        } else {
            MyAIAutomationAccessibility.AIViewGridMode.GRID
        }
    }

    /**
     * Shows more-actions and hides expand but leaves close untouched; callers set close
     * themselves.
     */
    protected fun showActionMore(activity: Activity) {
        this.activity = activity
        getActionMoreShadowLayout()?.setOnClickListener(singleClickListener)
        this.actionMoreShown = true
        getActionMoreShadowLayout()?.visibility = View.VISIBLE

        this.expandShown = false
        getExpandShadowLayout()?.visibility = View.INVISIBLE

        MyAIAutomationAccessibility.clearElement(getExpandShadowLayout())
    }

    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            // The stored activity is checked before use, because it may have been set by an
            // earlier update and no longer be valid.
            if (VcCommonUtils.isActivityValid(activity)) {
                activity?.let { createPopupWindow(it) }
            }
        }
    }

    private fun createPopupWindow(activity: Activity) {
        // AI is tested before share, so a grid that reports both gets the AI popup. Each branch
        // replaces gridView.popupWindow, anchors it to the action_more view, and reports the
        // pending operation and the click statistic.
        when {
            gridView.isAIGrid() -> {
                gridView.popupWindow = AIGridPopupWindow(activity, getGridType())
                gridView.popupWindow?.let {
                    it.showAt(getActionMoreView())
                    MeetingOperationEvent.report(MeetingOperation.Pending, gridView.TAG + ",updateActionMore,action_more,onSingleClick")
                    gridView.gridStatistics?.onClickMore()
                }
            }
            gridView.isShareGrid() -> {
                gridView.popupWindow = ShareGridPopupWindow(activity, getGridType())
                gridView.popupWindow?.let {
                    it.showAt(getActionMoreView())
                    MeetingOperationEvent.report(MeetingOperation.Pending, gridView.TAG + ",updateActionMore,action_more,onSingleClick")
                    gridView.gridStatistics?.onClickMore()
                }
            }
            else -> {
                // Only the participant popup receives the tile's participant and the grid's
                // controlPopupParam.
                gridView.popupWindow = ParticipantControlPopupWindow(activity, getGridType(), gridData.participant, gridView.controlPopupParam)
                gridView.popupWindow?.let {
                    it.showAt(getActionMoreView())
                    MeetingOperationEvent.report(MeetingOperation.Pending, gridView.TAG + ",updateActionMore,action_more,onSingleClick")
                    gridView.gridStatistics?.onClickMore()
                }
            }
        }
    }

    companion object
}
