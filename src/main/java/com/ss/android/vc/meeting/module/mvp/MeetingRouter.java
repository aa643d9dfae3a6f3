/*
 * Adds nothing to RootRouter: a module router that keeps every default answer along with the root
 * control and root view it is given.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.VcRootControl;

/** A module's view side (its router): it answers from the root control and reaches the root view. */
public class MeetingRouter extends RootRouter {
    public MeetingRouter(VcRootControl rootControl, VCRootViewControl rootViewControl) {
        super(rootControl, rootViewControl);
    }
}
