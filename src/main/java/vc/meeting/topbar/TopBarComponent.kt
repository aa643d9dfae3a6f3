/*
 * Top-bar facade that hands its root control straight to ControlFacade.
 */
package vc.meeting.topbar

import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.ControlFacade

class TopBarComponent(vcRootControl: VcRootControl) : ControlFacade(vcRootControl)
