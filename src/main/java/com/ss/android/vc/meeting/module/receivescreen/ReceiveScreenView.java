package com.ss.android.vc.meeting.module.receivescreen;

/** The panel of a screen shared by another participant, as this device receives it. */
public interface ReceiveScreenView {
    /** True when this device subscribes to the shared screen's stream. */
    boolean isSubscribedToScreen();

    /** True when this device subscribes to any shared content's stream. */
    boolean isSubscribed();

    /** Shows or hides the received screen's panel. */
    void setPanelVisible(boolean visible);
}
