package com.ss.android.vc.meeting.module.bottombar;

import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo;

/** The bottom bar of a meeting's screen, as the meeting's routers drive it. */
public interface BottomBarControl extends BottomBarView {
    /** How the bar shows: 1 shows it. */
    void setDisplayMode(int mode);

    /** Shows the microphone, camera and share states; a null one is left as it is. */
    void updateMediaStates(Boolean isAudioOpen, Boolean isVideoOpen, Boolean isShare, Boolean isUpdate);

    /** Which of its panels the bar shows. */
    void setPanelMode(int mode);

    /** Opens the meeting's settings. */
    void openSettings();

    /** The control panel's data source the bar holds; null while it holds none. */
    PanelRepo getPanelRepo();
}
