/*
 * Carries an event's meeting settings, mostly as public boxed fields that stay null until set.
 * Unboxing such a null into a boolean throws, so check before use. The security setting and the
 * connect setting sit behind accessors, and the nested enum maps join rules to their numbers.
 */
package com.ss.android.vc.entity.response;

import com.ss.android.vc.entity.CalendarMeetingConnectSetting;
import com.ss.android.vc.entity.IntelligentMeetingSetting;
import com.ss.android.vc.entity.InterpretationSettingEntity;
import com.ss.android.vc.entity.PanelistPermission;
import com.ss.android.vc.entity.background.VirtualBackground;

import java.util.ArrayList;

/** The meeting settings of a calendar event. */
public class CalendarVCSettingsEntity {
    /**
     * A boxed Boolean, so it has three states: true, false, or null while unset.
     */
    public Boolean canJoinedBeforeOwnerJoined;
    public Boolean muteMicrophoneWhenJoined;
    public Boolean noPermissioninLobby;
    public Boolean autoRecord;
    public VirtualBackground mVirtualBackground;
    /**
     * Starts as an empty list rather than null, so it can be looped over without a check; being
     * public, it can still be assigned null.
     */
    public ArrayList<String> mBackupHostUIds = new ArrayList<>();
    public InterpretationSettingEntity mInterpretationSetting;
    public IntelligentMeetingSetting mIntelligentMeetingSetting;
    public Boolean mIsParticipantUnMuteForbidden;
    public Boolean mOnlyHostCanShare;
    public Boolean mOnlyPresenterCanAnnotate;
    public Boolean mIsParticipantChangeNameForbidden;
    public Boolean mIsAudienceChangeNameForbidden;
    public Boolean mIsAudienceImForbidden;
    public Boolean mIsAudienceHandsUpForbidden;
    public Boolean mIsAudienceReactionForbidden;
    public Boolean mRehearsalMode;
    public PanelistPermission mPanelistPermission;
    public CalendarVCPassword calendarVCPassword;
    /**
     * Null until set, unlike forNumber, which never returns null.
     */
    private VCSecuritySetting vcSecuritySetting;
    private CalendarMeetingConnectSetting meetingConnectSetting;

    public VCSecuritySetting getVcSecuritySetting() { return vcSecuritySetting; }
    public void setVcSecuritySetting(VCSecuritySetting setting) { this.vcSecuritySetting = setting; }
    public CalendarMeetingConnectSetting getMeetingConnectSetting() { return meetingConnectSetting; }
    public void setMeetingConnectSetting(CalendarMeetingConnectSetting setting) { this.meetingConnectSetting = setting; }

    /** Who may join the event's meeting. */
    public enum VCSecuritySetting {
        UNKNOWN(0), PUBLIC(1), SAME_TENANT(2), CALENDAR_GUEST(3), ONLY_HOST(4);

        private final int value;

        VCSecuritySetting(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The setting of number value; UNKNOWN for a number it doesn't know. */
        public static VCSecuritySetting forNumber(int value) {
            for (VCSecuritySetting setting : values()) {
                if (setting.value == value) return setting;
            }
            return UNKNOWN;
        }
    }

    /** The meeting's password and whether it is asked for. */
    public static class CalendarVCPassword {
        private String password;
        private Boolean enablePassword;
        private String longPassword;
        private Boolean hasEnableCapability;

        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public Boolean getEnablePassword() { return enablePassword; }
        public void setEnablePassword(Boolean enable) { this.enablePassword = enable; }
        public String getLongPassword() { return longPassword; }
        public void setLongPassword(String longPassword) { this.longPassword = longPassword; }
        public Boolean getHasEnableCapability() { return hasEnableCapability; }
        public void setHasEnableCapability(Boolean has) { this.hasEnableCapability = has; }
    }
}
