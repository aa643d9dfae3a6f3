/*
 * A router with no members of its own; it only passes both controls to RootRouter.
 */
package tabcontainer

import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mvp.RootRouter

class MMTabContainerRootControl(vcRootControl: VcRootControl, control: VCRootViewControl)
    : RootRouter(vcRootControl, control)                                                                                            {
}
