/*
 * Holds a meeting's settings as mutable fields and tells lock listeners when the lock changes.
 * setLocked compares against the current state first, so only a real change reaches the listeners.
 * They run on the caller's thread, in the order they were added.
 */
package com.ss.android.vc.entity;

/** A meeting's settings. */
public class VideoChatSettings {
    public enum SubType {
        SCREEN_SHARE, WEBINAR;

        /** The sub type of that number (its place in this list); null for a number it doesn't know. */
        public static SubType valueOf(int number) {
            // Looks up by position, not by a stored number: 0 gives SCREEN_SHARE, 1 gives WEBINAR,
            // and -1 or 2 give null, so reordering the constants changes what each number means.
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }

    public enum WebinarRehearsalStatusType { REHEARSAL_STATUS_ON, REHEARSAL_STATUS_END }

    /** The webinar part of the settings. */
    public static class WebinarSettings {
        private WebinarRehearsalStatusType rehearsalStatus;

        public WebinarRehearsalStatusType getRehearsalStatus() { return rehearsalStatus; }
        public void setRehearsalStatus(WebinarRehearsalStatusType rehearsalStatus) { this.rehearsalStatus = rehearsalStatus; }
    }

    /**
     * Starts false, so calling setLocked(false) on new settings notifies no one.
     */
    private boolean locked;
    private SubType subType;
    private WebinarSettings webinarSettings;

    public boolean isLocked() { return locked; }
    /** The security level before the meeting was locked, restored when it is unlocked; null when none was recorded. */
    private MeetingSecuritySetting lastSecuritySetting;
    private MeetingSecuritySetting securitySetting;
    private boolean enableLobby;
    private IntelligentMeetingSetting intelligentMeetingSetting;

    public MeetingSecuritySetting getLastSecuritySetting() { return lastSecuritySetting; }
    public void setLastSecuritySetting(MeetingSecuritySetting lastSecuritySetting) { this.lastSecuritySetting = lastSecuritySetting; }
    public MeetingSecuritySetting getSecuritySetting() { return securitySetting; }
    public void setSecuritySetting(MeetingSecuritySetting securitySetting) { this.securitySetting = securitySetting; }
    public boolean isEnableLobby() { return enableLobby; }
    public void setEnableLobby(boolean enableLobby) { this.enableLobby = enableLobby; }
    public IntelligentMeetingSetting getIntelligentMeetingSetting() { return intelligentMeetingSetting; }
    public void setIntelligentMeetingSetting(IntelligentMeetingSetting intelligentMeetingSetting) { this.intelligentMeetingSetting = intelligentMeetingSetting; }
    /** Locks or unlocks the meeting; on a change, each lock listener hears the new state. */
    public void setLocked(boolean locked) {
        // Skipping an unchanged value keeps listeners from hearing the same state twice; two
        // setLocked(true) calls in a row notify only once.
        if (this.locked == locked) return;
        // The field is set before the listeners run, so a listener that calls isLocked sees the
        // new value.
        this.locked = locked;
        for (kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener : lockListeners) listener.invoke(locked);
    }
    /**
     * A copy-on-write list lets listeners be added, even from inside a listener, while setLocked
     * loops over them; the loop sees the list as it was when the loop began.
     */
    private final java.util.List<kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit>> lockListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** [listener] hears each lock (true) and unlock (false) of the meeting. */
    public void addLockListener(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener) { lockListeners.add(listener); }
    /** Whether the meeting is end-to-end encrypted. */
    private boolean encrypted;
    public boolean isEncrypted() { return encrypted; }
    public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }
    public SubType getSubType() { return subType; }
    public void setSubType(SubType subType) { this.subType = subType; }
    public WebinarSettings getWebinarSettings() { return webinarSettings; }
    public void setWebinarSettings(WebinarSettings webinarSettings) { this.webinarSettings = webinarSettings; }

    public boolean isWebinar() {
        // A null sub type does not count as a webinar.
        return subType == SubType.WEBINAR;
    }
}
