package com.ss.android.vc.meeting.module.viewmode.base;

import android.view.ViewGroup;

import ui.callback.MeetingControl;

/**
 * The base of a view mode's content on the meeting screen: the container it shows in, the meeting
 * screen that hosts it, and the dependency the mode reaches its meeting through.
 */
public abstract class InMeetingContentBaseViewControl<D> {
    protected final ViewGroup container;
    protected final MeetingControl meetingControl;

    protected InMeetingContentBaseViewControl(ViewGroup container, MeetingControl meetingControl) {
        this.container = container;
        this.meetingControl = meetingControl;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public MeetingControl getMeetingControl() {
        return meetingControl;
    }
}
