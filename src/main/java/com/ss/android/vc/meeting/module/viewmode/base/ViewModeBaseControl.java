package com.ss.android.vc.meeting.module.viewmode.base;

import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.VcRootControl;
import com.ss.android.vc.meeting.module.mvp.RootRouter;

/**
 * A view mode's router: reaches the rest of the meeting through the root control and the root
 * view, and reads the meeting itself through the root control's meeting service.
 */
public class ViewModeBaseControl extends RootRouter {
    public ViewModeBaseControl(VcRootControl rootControl, VCRootViewControl rootViewControl) {
        super(rootControl, rootViewControl);
    }
}
