/*
 * Top-bar router that passes both the root control and the root view control to RootRouter
 * unchanged.
 */
package vc.meeting.topbar

import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.RootRouter

class TopBarRootControl(vcRootControl: VcRootControl, meetingRoot: VCRootViewControl) :
    RootRouter(vcRootControl, meetingRoot)
