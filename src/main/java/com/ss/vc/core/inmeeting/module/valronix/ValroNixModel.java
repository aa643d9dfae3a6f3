/*
 * Four independent volatile flags: each write is seen by other threads, but no method sets two
 * together, so a reader may see one changed and another not yet.
 */
package com.ss.vc.core.inmeeting.module.valronix;

/**
 * A meeting's breakout rooms as this device sees them: whether it sits in one, whether the rooms'
 * closing countdown runs, whether this device hosts them and whether the rooms have started.
 */
public class ValroNixModel {
    /**
     * MeetingModelContainer.valroNixModel looks the model up under this string, so it must be put
     * under this exact key.
     */
    public static final String KEY = "vc_valro_nix_model";

    private volatile boolean inValroNix;
    private volatile boolean countdownRunning;
    private volatile boolean selfHost;
    private volatile boolean meetingStarted;

    public boolean isInValroNix() { return inValroNix; }
    public void setInValroNix(boolean inValroNix) { this.inValroNix = inValroNix; }
    public boolean isCountdownRunning() { return countdownRunning; }
    public void setCountdownRunning(boolean countdownRunning) { this.countdownRunning = countdownRunning; }
    public boolean isSelfHost() { return selfHost; }
    public void setSelfHost(boolean selfHost) { this.selfHost = selfHost; }
    public boolean isMeetingStarted() { return meetingStarted; }
    public void setMeetingStarted(boolean meetingStarted) { this.meetingStarted = meetingStarted; }
}
