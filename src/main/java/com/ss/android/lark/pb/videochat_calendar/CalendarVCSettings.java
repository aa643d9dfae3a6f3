/*
 * Gathers a calendar event's meeting settings in one mutable holder, which both the default
 * settings and the pre-settings responses carry. Every field is public and null until assigned,
 * except mbackup_host_uids, which starts as an empty list. A nested enum and nested classes cover
 * security, panelist rights and the password.
 */
package com.ss.android.lark.pb.videochat_calendar;

import com.ss.android.lark.pb.vc_common.InterpretationSetting;
import com.ss.android.lark.pb.videochat_material.VirtualBackground;

import java.util.List;

/** The meeting settings of a calendar event as the server sends them. */
public class CalendarVCSettings {
    public Boolean mcan_join_meeting_before_owner_joined;
    public Boolean mmute_microphone_when_join;
    public Boolean mput_no_permission_user_in_lobby;
    public Boolean mauto_record;
    public VirtualBackground mvirtual_background;
    public SecuritySetting mvc_security_setting;
    /**
     * Starts empty rather than null, so it can be appended to at once; assigning another list
     * replaces this one.
     */
    public List<String> mbackup_host_uids = new java.util.ArrayList<>();
    public InterpretationSetting minterpretation_setting;
    public CalendarIntelligentMeetingSetting mintelligent_meeting_setting;
    public Boolean mis_parti_unmute_forbidden;
    public Boolean monly_host_can_share;
    public Boolean monly_presenter_can_annotate;
    public Boolean mis_parti_change_name_forbidden;
    public Boolean mis_audience_change_name_forbidden;
    public Boolean mis_audience_im_forbidden;
    public Boolean mis_audience_hands_up_forbidden;
    public Boolean mis_audience_reaction_forbidden;
    public Boolean mrehearsal_mode;
    public PanelistPermission mpanelist_permission;
    public Password mpassword;
    public CalendarMeetingConnectSetting mmeeting_connect_setting;

    /** Who may join the event's meeting. */
    public enum SecuritySetting {
        SECURITY_UNKNOWN(0), PUBLIC(1), SAME_TENANT(2), CALENDAR_GUEST(3), ONLY_HOST(4);

        private final int value;

        SecuritySetting(int value) {
            this.value = value;
        }

        /**
         * Returns the server code, which equals ordinal() because the codes run from 0 to 4 in
         * declaration order.
         */
        public int getValue() {
            return value;
        }
    }

    /** What panelists of a webinar may do. */
    public static class PanelistPermission {
        /**
         * Primitive booleans, so an unset permission reads as false, not null.
         */
        public boolean mallow_send_reaction;
        public boolean mallow_send_message;
        public boolean mallow_virtual_background;
        public boolean mallow_virtual_avatar;
        public boolean mallow_request_record;
    }

    /** The meeting's password and whether it is asked for. */
    public static class Password {
        /**
         * The two password strings are separate fields, and the flags are boxed, so each may be
         * null.
         */
        public String mPassword;
        public Boolean mEnablePassword;
        public String mLongPassword;
        public Boolean mHasEnableCapability;
    }
}
