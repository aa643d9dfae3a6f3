/*
 * Decides which of a gallery tile's three corner controls (more actions, expand, close) appear,
 * then sets the expand control's corner and re-lays out the immersed views. updateActionMore sends
 * AI and share grids to the SelroNoBase helpers and handles participant grids itself, writing the
 * shown flags kept in the base class. updateLayoutGravity reads those flags, so it has to run
 * after them.
 */
package selrono

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantControlPopupWindowViewHolder
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.ParticipantPermissionHelper
import com.ss.android.vc.meeting.module.multi.InMeetingGridView
import com.ss.vc.base.platform.impl.Logger
import vc.meeting.grid2.MeetingActivityUtils

class GalleryActionMore(view: InMeetingGridView) : SelroNoBase(view) {

    override fun updateActionMore() {
        // These visibilities are read before any branch changes them, because the checks at the
        // end compare them with the new flags.
        val shadowShown = getActionMoreShadowLayout()?.visibility == View.VISIBLE
        val expandShown = getExpandShadowLayout()?.visibility == View.VISIBLE
        val closeShown = getCloseShadowLayout()?.visibility == View.VISIBLE
        val participant = gridData.participant
        val activity = VcCommonUtils.getActivity(gridView.context)
        // With no activity nothing is changed, but unlike the base class the method still re-lays
        // out and refreshes, using the flags left by the previous call.
        if (activity == null) {
            Logger.logInfo(gridView.TAG, "[updateActionMore]", "mActivity is null")
        } else if (gridView.isAIGrid()) {
            updateAIActionMore(activity)
        } else if (gridView.isShareGrid()) {
            updateShareActionMore(activity)
        } else if (participant == null) {
            Logger.logInfo(gridView.TAG, "[updateActionMore2]", "participant is null")
        } else {
            val componentContext = MeetingActivityUtils.getComponentContext(activity)
            // && binds tighter than ||, so a forced grid shows the control even when
            // componentContext is null or permission is refused.
            if (componentContext != null && ParticipantPermissionHelper.canShowControl(componentContext, participant, getGridType()) || gridView.isActionMoreForced()) {
                showActionMore(activity)
            } else {
                getActionMoreShadowLayout()?.visibility = View.GONE
                setActionMoreShown(false)
            }
            // Participant grids never show expand or close here, and both become GONE and take no
            // space; the base class makes expand INVISIBLE instead.
            getExpandShadowLayout()?.visibility = View.GONE
            setExpandShown(false)
            getCloseShadowLayout()?.visibility = View.GONE
            setCloseShown(false)
        }

        updateLayoutGravity()
        ImmersedUtils.layoutImmersed(gridView.context, gridView)

        if (gridView.isAIGrid() && !isActionMoreShown()) {
            gridView.popupWindow?.dismiss()
            gridView.popupWindow = null
        } else {
            gridView.popupWindow?.onRefresh()
        }

        // For example, a shadow that was GONE at entry and is now flagged shown is passed to
        // addImmersedView again.
        if (isActionMoreShown() != shadowShown) {
            getActionMoreShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }

        if (isExpandShown() != expandShown) {
            getExpandShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }

        if (isCloseShown() != closeShown) {
            getCloseShadowLayout()?.let { view ->
                gridView.context?.let { context ->
                    ImmersedUtils.addImmersedView(context, view)
                }
            }
        }
    }

    private fun updateLayoutGravity() {
        // Expand can only be flagged shown after updateAIActionMore found no float needed, since
        // every other branch clears the flag.
        if (!isExpandShown()) {
            return
        }
        if (isActionMoreShown()) {
            (getExpandShadowLayout()?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // 先取消 expandLayout 对其父 View 的 END 对齐，改为 START 对齐
                gravity = Gravity.START or Gravity.TOP
                // Assigning layoutParams back makes the view lay out again with the new gravity.
                getExpandShadowLayout()?.layoutParams = this
            }
        } else {
            (getExpandShadowLayout()?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.END or Gravity.TOP
                getExpandShadowLayout()?.layoutParams = this
            }
        }
    }

    /**
     * GALLERY goes to the permission check and the popup constructors in place of the base
     * GRID_VIEW.
     */
    override fun getGridType(): ParticipantControlPopupWindowViewHolder.GridType {
        return ParticipantControlPopupWindowViewHolder.GridType.GALLERY
    }
}
