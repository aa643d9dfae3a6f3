/*
 * Hides the more-actions icon and its shadow layout with INVISIBLE, keeping their space, then
 * refreshes any open popup; the shown flags in SelroNoBase are left unchanged.
 */
package selrono

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.follow.common.VCShadowLayout
import com.ss.android.vc.meeting.module.multi.InMeetingGridView

class SimpleActionMore(view: InMeetingGridView) : SelroNoBase(view) {

    override fun updateActionMore() {
        gridContainer?.findViewById<AppCompatImageView>(R.id.action_more)?.visibility = View.INVISIBLE
        gridContainer?.findViewById<VCShadowLayout>(R.id.action_more_shadow_layout)?.visibility = View.INVISIBLE
        gridView.popupWindow?.onRefresh()
    }
}
