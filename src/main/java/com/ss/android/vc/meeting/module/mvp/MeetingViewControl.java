/*
 * Base for a meeting module's views. It keeps the container, the meeting control host and the
 * presenter set as its view dependency, and derives the context, Activity and orientation from the
 * container. The presenter's create() reaches onPresenterCreate, which builds the views once
 * through initViewOnceImpl; onDestroy drops the dependency. Subclasses override the empty hooks
 * for resume, orientation and back press.
 */
package com.ss.android.vc.meeting.module.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.ss.android.vc.mvpBase.PresenterCreateListener;
import com.ss.android.vc.usercomponent.ForegroundUser;

import app.fragment.presenter.MeetingComponents;

/**
 * A meeting module's views, inside [getContainer]: it asks its presenter, the view dependency,
 * for what it shows.
 */
public abstract class MeetingViewControl<D extends MeetingViewDependency> implements PresenterCreateListener {
    private final ViewGroup container;
    private final Object meetingControl;
    private D viewDependency;
    /**
     * Set by the first initViewOnce and never cleared, so a second onPresenterCreate or a direct
     * call builds nothing again, even after onDestroy.
     */
    private boolean viewInitialized;

    /** [meetingControl] is the meeting's control host, kept for the module to reach. */
    public MeetingViewControl(ViewGroup container, Object meetingControl) {
        this.container = container;
        this.meetingControl = meetingControl;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Object getMeetingControl() {
        return meetingControl;
    }

    public D getViewDependency() {
        return viewDependency;
    }

    public void setViewDependency(D viewDependency) {
        this.viewDependency = viewDependency;
    }

    public Context getContext() {
        return container == null ? null : container.getContext();
    }

    /** The Activity that the container shows in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        // Unwraps context wrappers until an Activity turns up. A wrapper chain that ends in a
        // plain Context, or a null container, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The user the meeting runs for, whom the module's events are reported for. */
    public MeetingComponents getUserComponentContext() {
        return ForegroundUser.INSTANCE;
    }

    public boolean isLandscape() {
        Context context = getContext();
        // False when there is no context. Square and undefined orientations also count as not
        // landscape.
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the module shows its pad UI; the mobile UI unless a window-mode module says so. */
    public boolean isPadUI() {
        return false;
    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    /** Builds the views the first time only. */
    public void initViewOnce() {
        if (viewInitialized) {
            return;
        }
        // The flag is set before building, so an initViewOnceImpl that calls initViewOnce again
        // does not recurse.
        viewInitialized = true;
        initViewOnceImpl();
    }

    protected void initViewOnceImpl() {
    }

    @Override
    public void onPresenterCreate() {
        initViewOnce();
    }

    public void onResume() {
    }

    public void onOrientation(boolean isLandscape, boolean force) {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        viewDependency = null;
    }
}
