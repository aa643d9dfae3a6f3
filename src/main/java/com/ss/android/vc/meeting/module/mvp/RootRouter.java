package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.VcRootControl;

/** A module's way out to the rest of the meeting: the root control and the root view. */
public class RootRouter {
    private final VcRootControl rootControl;
    private final VCRootViewControl rootViewControl;

    public RootRouter(VcRootControl rootControl, VCRootViewControl rootViewControl) {
        this.rootControl = rootControl;
        this.rootViewControl = rootViewControl;
    }

    public VcRootControl getRootControl() {
        return rootControl;
    }

    public VCRootViewControl getRootViewControl() {
        return rootViewControl;
    }
}
