/*
 * Lets the webinar gallery switch the root bottom bar's display mode; nothing happens when the
 * root control has no bottom bar control.
 */
package vc.webinar4

import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.RootRouter

class WebinarGalleryRouter(rootContro: VcRootControl, control: VCRootViewControl) : RootRouter(rootContro, control) {
    fun showBottomBar() {
        rootControl.getBottomBarControl()?.setDisplayMode(1)
    }
}
