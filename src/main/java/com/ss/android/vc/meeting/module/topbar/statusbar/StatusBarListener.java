package com.ss.android.vc.meeting.module.topbar.statusbar;

/** The meeting's status bar as other modules reach it: its listener can be reset and checked. */
public interface StatusBarListener {
    /** Drops what the status bar was listening to and starts listening afresh. */
    void resetListener();

    /** True while the status bar is listening for the meeting's changes. */
    boolean isListenerActive();
}
