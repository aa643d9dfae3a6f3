package com.ss.android.vc.meeting.module.bottombar;

/** The bottom bar of a meeting's screen, as the meeting's routers drive it. */
public interface BottomBarControl extends BottomBarView {
    /** How the bar shows: 1 shows it. */
    void setDisplayMode(int mode);
}
