package com.ss.android.vc.meeting.basedialog.HalfScreen;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ss.android.vc.meeting.basedialog.BaseDialog3;

/**
 * The phone's meeting dialog: a sheet at the bottom of the screen, as wide as the screen. P is the
 * presenter it belongs to, D the view dependency its content reads.
 */
public class HalfScreenDialog<P, D> extends BaseDialog3 {
    private final P presenter;
    private final D viewDependency;
    private final boolean fullScreen;

    public HalfScreenDialog(Activity activity, String meetingId, String stateTag, Object onFps) {
        super(activity, meetingId, stateTag, onFps);
        this.presenter = null;
        this.viewDependency = null;
        this.fullScreen = false;
    }

    public HalfScreenDialog(Activity activity, boolean fullScreen, P presenter, D viewDependency) {
        super(activity);
        this.presenter = presenter;
        this.viewDependency = viewDependency;
        this.fullScreen = fullScreen;
    }

    public HalfScreenDialog(Activity activity, P presenter, D viewDependency) {
        this(activity, false, presenter, viewDependency);
    }

    public P getPresenter() {
        return presenter;
    }

    public D getViewDependency() {
        return viewDependency;
    }

    @Override
    protected boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int windowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM;
    }
}
