package selrono

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.meeting.module.multi.InMeetingGridView

class AiSelroNo(view: InMeetingGridView) : SelroNoBase(view) {
    /**
     * Shows the inner icon, lets the AI update decide on the shadow layout (permission, click and
     * shown flag), then re-lays out the immersed views and refreshes any popup.
     */
    override fun updateActionMore() {
        gridContainer?.findViewById<AppCompatImageView>(R.id.action_more)?.visibility = View.VISIBLE
        VcCommonUtils.getActivity(gridView.context)?.let { updateAIActionMore(it) }
        ImmersedUtils.layoutImmersed(gridView.context, gridView)
        gridView.popupWindow?.onRefresh()
    }
}
