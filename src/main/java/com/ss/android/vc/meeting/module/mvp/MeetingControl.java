/*
 * Base for a meeting module's logic. It holds the meeting and facade given at construction, plus a
 * listener that the presenter sets (MeetingPresenter passes itself). onPresenterCreate does
 * nothing by default, and onDestroy clears the listener.
 */
package com.ss.android.vc.meeting.module.mvp;

import com.ss.android.vc.mvpBase.PresenterCreateCallback;

import app.meeting.service.MeetingInfo;

/**
 * A meeting module's logic: it reads the meeting through [getMeetingService], reaches other
 * controls through its facade and tells its listener (the presenter) what to show.
 */
public abstract class MeetingControl<L, F extends ControlFacade> implements PresenterCreateCallback {
    private final MeetingInfo meetingService;
    private final F controlFacade;
    /**
     * Null until setControlListener is called and null again after onDestroy, so callers of
     * _getControlListener must allow null.
     */
    private L controlListener;

    public MeetingControl(MeetingInfo meetingService, F controlFacade) {
        this.meetingService = meetingService;
        this.controlFacade = controlFacade;
    }

    public MeetingInfo getMeetingService() {
        return meetingService;
    }

    public F getControlFacade() {
        return controlFacade;
    }

    public L _getControlListener() {
        return controlListener;
    }

    public void setControlListener(L listener) {
        this.controlListener = listener;
    }

    public String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    public void onPresenterCreate() {
    }

    /** Drops the listener, so nothing is told after the module is gone. */
    @Override
    public void onDestroy() {
        controlListener = null;
    }

    /**
     * The default answer is false; subclasses override it to claim the back press.
     */
    public boolean onBackPressed() {
        return false;
    }
}
