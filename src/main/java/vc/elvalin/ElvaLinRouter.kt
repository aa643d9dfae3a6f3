/*
 * Applies show requests for the bottom bar and the quick action bar to the root control's bottom
 * bar view.
 */
package vc.elvalin

import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.bottombar.BottomBarView
import com.ss.android.vc.meeting.module.mvp.RootRouter

class ElvaLinRouter(rootControl: VcRootControl, control: VCRootViewControl,) : RootRouter(rootControl, control) {
    fun setBottomBarStates(bottomBarVisibility: Boolean, quickActionBarVisibility: Boolean) {
        val bottomBarView: BottomBarView? = rootControl.bottomBarControl
        if (bottomBarView != null) {
                // Only true switches a bar on; false never hides it, and a null bottomBarControl
                // turns the whole call into a no-op.
                if (bottomBarVisibility) {
                    bottomBarView.setBottomBarVisible(true)
                }
            if (quickActionBarVisibility) {
                bottomBarView.setQuickActionBarVisible(true)
            }
        }
    }
}
