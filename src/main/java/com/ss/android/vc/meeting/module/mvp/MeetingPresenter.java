/*
 * Base presenter that wires itself in when constructed: it becomes the control's listener and,
 * when the subclass implements MeetingViewDependency, the view control's dependency. create()
 * tells the control before the view, so the view's first build (initViewOnce through
 * onPresenterCreate) runs after the control is ready. destroy() ends the view before the control.
 * The control, view control and router may each be null, and every step skips a null one.
 */
package com.ss.android.vc.meeting.module.mvp;

import app.meeting.service.MeetingInfo;
import com.ss.android.vc.meeting.module.MeetingRootViewControl;

/**
 * Joins a meeting module's control, view and router: it listens to the control and is the view's
 * dependency (where it implements those sides), and forwards between them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MeetingPresenter<C extends MeetingControl, V extends MeetingViewControl, R extends RootRouter> {
    private final C control;
    private final V viewControl;
    private final R router;

    public MeetingPresenter(C control, V viewControl, R router) {
        this.control = control;
        this.viewControl = viewControl;
        this.router = router;
        if (control != null) {
            // This passes itself through a raw, unchecked call, so the subclass must implement the
            // control's listener type; a mismatch is not caught here.
            control.setControlListener(this);
        }
        if (viewControl != null && this instanceof MeetingViewDependency) {
            viewControl.setViewDependency((MeetingViewDependency) this);
        }
    }

    public C getControl() {
        return control;
    }

    public V getViewControl() {
        return viewControl;
    }

    public R getRouter() {
        return router;
    }

    public MeetingInfo getMeetingService() {
        return control == null ? null : control.getMeetingService();
    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    /** Tells the control, then the view, that the module is joined. */
    public void create() {
        if (control != null) {
            control.onPresenterCreate();
        }
        if (viewControl != null) {
            viewControl.onPresenterCreate();
        }
    }

    /**
     * Ends the module's view control (shown under the contract [key]): it leaves the meeting's root
     * views and is destroyed.
     */
    protected void destroyViewControl(Class<?> key, MeetingViewControl<?> viewControl) {
        // Only a MeetingRootViewControl root is told to remove the view. With any other root, or
        // with no router, the view is still destroyed.
        if (router != null && router.getRootViewControl() instanceof MeetingRootViewControl) {
            ((MeetingRootViewControl) router.getRootViewControl()).remove(viewControl);
        }
        // viewControl must not be null, because it is not checked before this call.
        viewControl.onDestroy();
    }

    public void destroy() {
        if (viewControl != null) {
            viewControl.onDestroy();
        }
        if (control != null) {
            control.onDestroy();
        }
    }
}
