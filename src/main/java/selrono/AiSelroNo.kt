package selrono

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.framework.ui.immersed.ImmersedUtils
import com.ss.android.vc.meeting.module.follow.common.VCShadowLayout
import com.ss.android.vc.meeting.module.multi.InMeetingGridView

class AiSelroNo(view: InMeetingGridView) : SelroNoBase(view) {
    /**
     * Does not check permissions. It shows the shadow layout, hides the inner icon, then re-lays
     * out the immersed views and refreshes any popup.
     */
    override fun updateActionMore() {
        gridContainer?.findViewById<AppCompatImageView>(R.id.action_more)?.visibility = View.INVISIBLE
        gridContainer?.findViewById<VCShadowLayout>(R.id.action_more_shadow_layout)?.visibility = View.VISIBLE
        ImmersedUtils.layoutImmersed(gridView.context, gridView)
        gridView.popupWindow?.onRefresh()
    }
}
