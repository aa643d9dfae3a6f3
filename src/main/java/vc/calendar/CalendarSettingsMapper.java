/*
 * Translates calendar video-meeting settings from protobuf into CalendarVCSettingsEntity. The
 * instance method toEntity does all of the field work: flags are copied straight across, and
 * nested settings (virtual background, interpretation, intelligent meeting, panelist permission,
 * password and meeting connect) are each built only when their source object is non-null. Two
 * nested converter classes adapt this for the pre-settings and default-settings responses. Each
 * reports its source and target types and unwraps the response's settings field before calling
 * toEntity on a new mapper.
 */
package vc.calendar;

import com.ss.android.lark.pb.vc_common.InterpretationSetting;
import com.ss.android.lark.pb.videochat_calendar.CalendarIntelligentMeetingSetting;
import com.ss.android.lark.pb.videochat_calendar.CalendarMeetingConnectSetting;
import com.ss.android.lark.pb.videochat_calendar.CalendarVCSettings;
import com.ss.android.lark.pb.videochat_calendar.GetCalendarDefaultSettingsResponse;
import com.ss.android.lark.pb.videochat_calendar.GetCalendarPreSettingsResponse;
import com.ss.android.vc.entity.FeatureStatus;
import com.ss.android.vc.entity.IntelligentMeetingSetting;
import com.ss.android.vc.entity.InterpretationSettingEntity;
import com.ss.android.vc.entity.PanelistPermission;
import com.ss.android.vc.entity.SetInterpreter;
import com.ss.android.vc.entity.response.CalendarVCSettingsEntity;

import converter.Converter2;
import interpreter.CommonInterpreterSettingMapper;
import valmelio.convert.VirtualBackgroundConverter;
import user.VcUserConverter;
import view.ApiProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Keeps no fields, which is why the nested converters can create a new instance for every
 * conversion.
 */
public class CalendarSettingsMapper {

    /**
     * Returns null for null input; sub-objects whose source is null stay at the entity's defaults.
     */
    public CalendarVCSettingsEntity toEntity(CalendarVCSettings info) {
        if (info == null) return null;
        CalendarVCSettingsEntity calendarVCSettingsEntity = new CalendarVCSettingsEntity();
        calendarVCSettingsEntity.canJoinedBeforeOwnerJoined = info.mcan_join_meeting_before_owner_joined;
        calendarVCSettingsEntity.muteMicrophoneWhenJoined = info.mmute_microphone_when_join;
        calendarVCSettingsEntity.noPermissioninLobby = info.mput_no_permission_user_in_lobby;
        calendarVCSettingsEntity.autoRecord = info.mauto_record;
        if (info.mvirtual_background != null) {
            calendarVCSettingsEntity.mVirtualBackground = new VirtualBackgroundConverter().convert(info.mvirtual_background);
        }
        // The security setting is carried by numeric value through forNumber.
        calendarVCSettingsEntity.setVcSecuritySetting(CalendarVCSettingsEntity.VCSecuritySetting.forNumber(info.mvc_security_setting.getValue()));
        // Backup host IDs are appended to the list the entity already holds instead of replacing
        // it, and when that list is null the source IDs are dropped; with an empty starting list
        // and source IDs a and b, the result is a, b.
        ArrayList<String> list = calendarVCSettingsEntity.mBackupHostUIds;
        if (list != null) {
            list.addAll(info.mbackup_host_uids);
        }
        // The interpretation entity is set whenever the source setting exists, even when its
        // interpreter list is null; in that case interpreterSettings is left unassigned.
        InterpretationSetting interpretationSetting = info.minterpretation_setting;
        if (interpretationSetting != null) {
            InterpretationSettingEntity entity = new InterpretationSettingEntity();
            entity.isOpenInterpretation = interpretationSetting.mis_open_interpretation;
            if (interpretationSetting.minterpreter_settings != null) {
                ArrayList<SetInterpreter> entities = new ArrayList<>();
                VcUserConverter userConverter = new VcUserConverter();
                CommonInterpreterSettingMapper commonInterpreterSettingMapper = new CommonInterpreterSettingMapper();
                // Each interpreter becomes a SetInterpreter built from its converted user, its
                // converted common setting, its delete flag and an empty string as the fourth
                // argument; a single converter pair serves the whole loop.
                for (com.ss.android.lark.pb.vc_common.SetInterpreter interpreter : interpretationSetting.minterpreter_settings) {
                    SetInterpreter setInnerInterpreter = new SetInterpreter(
                            userConverter.convert(interpreter.muser),
                            commonInterpreterSettingMapper.fromCommonSetting(interpreter.minterpreter_setting),
                            interpreter.mis_delete_interpreter, "");
                    ApiProxy.addToArrayList(entities, setInnerInterpreter);
                }
                entity.interpreterSettings = entities;
            }
            calendarVCSettingsEntity.mInterpretationSetting = entity;
        }
        CalendarIntelligentMeetingSetting intelligentMeetingSetting = info.mintelligent_meeting_setting;
        if (intelligentMeetingSetting != null) {
            // Only four features are mapped: summary in minutes, summary in docs, chat with AI in
            // the meeting, and AI view. Each is mapped by numeric value through FeatureStatus, and
            // every other constructor argument is passed as null.
            IntelligentMeetingSetting setting = new IntelligentMeetingSetting(FeatureStatus.Companion.fromValue(intelligentMeetingSetting.mgenerate_meeting_summary_in_minutes.getValue()), FeatureStatus.Companion.fromValue(info.mintelligent_meeting_setting.mgenerate_meeting_summary_in_docs.getValue()), FeatureStatus.Companion.fromValue(info.mintelligent_meeting_setting.mchat_with_ai_in_meeting.getValue()), null, null, FeatureStatus.Companion.fromValue(info.mintelligent_meeting_setting.mai_view.getValue()), null, null, null, null, null, null, null, null, null, null, null, null);
            calendarVCSettingsEntity.mIntelligentMeetingSetting = setting;
        }
        // These permission and mode flags are copied without any null check, unlike the nested
        // objects around them.
        calendarVCSettingsEntity.mIsParticipantUnMuteForbidden = info.mis_parti_unmute_forbidden;
        calendarVCSettingsEntity.mOnlyHostCanShare = info.monly_host_can_share;
        calendarVCSettingsEntity.mOnlyPresenterCanAnnotate = info.monly_presenter_can_annotate;
        calendarVCSettingsEntity.mIsParticipantChangeNameForbidden = info.mis_parti_change_name_forbidden;
        calendarVCSettingsEntity.mIsAudienceChangeNameForbidden = info.mis_audience_change_name_forbidden;
        calendarVCSettingsEntity.mIsAudienceImForbidden = info.mis_audience_im_forbidden;
        calendarVCSettingsEntity.mIsAudienceHandsUpForbidden = info.mis_audience_hands_up_forbidden;
        calendarVCSettingsEntity.mIsAudienceReactionForbidden = info.mis_audience_reaction_forbidden;
        calendarVCSettingsEntity.mRehearsalMode = info.mrehearsal_mode;
        // Panelist permission is rebuilt as a new entity object carrying its five allow flags.
        if (info.mpanelist_permission != null) {
            PanelistPermission internalPanelistPermission = new PanelistPermission();
            internalPanelistPermission.setAllowSendReaction(info.mpanelist_permission.mallow_send_reaction);
            internalPanelistPermission.setAllowSendMessage(info.mpanelist_permission.mallow_send_message);
            internalPanelistPermission.setAllowVirtualBackground(info.mpanelist_permission.mallow_virtual_background);
            internalPanelistPermission.setAllowVirtualAvatar(info.mpanelist_permission.mallow_virtual_avatar);
            internalPanelistPermission.setAllowRequestRecord(info.mpanelist_permission.mallow_request_record);
            calendarVCSettingsEntity.mPanelistPermission = internalPanelistPermission;
        }
        // The password block is copied field by field into a new nested password object, including
        // the flag for whether the capability to enable it exists.
        if (info.mpassword != null) {
            CalendarVCSettingsEntity.CalendarVCPassword calendarVCPassword = new CalendarVCSettingsEntity.CalendarVCPassword();
            calendarVCPassword.setPassword(info.mpassword.mPassword);
            calendarVCPassword.setEnablePassword(info.mpassword.mEnablePassword);
            calendarVCPassword.setLongPassword(info.mpassword.mLongPassword);
            calendarVCPassword.setHasEnableCapability(info.mpassword.mHasEnableCapability);
            calendarVCSettingsEntity.calendarVCPassword = calendarVCPassword;
        }
        // The meeting connect setting is passed as the show, can-modify and is-connected flags, in
        // that constructor order.
        CalendarMeetingConnectSetting meetingConnectSetting = info.mmeeting_connect_setting;
        if (meetingConnectSetting != null) {
            calendarVCSettingsEntity.setMeetingConnectSetting(new com.ss.android.vc.entity.CalendarMeetingConnectSetting(meetingConnectSetting.mis_show, info.mmeeting_connect_setting.mcan_modify, info.mmeeting_connect_setting.mis_meeting_connect));
        }
        return calendarVCSettingsEntity;
    }

    /**
     * Adapter for the pre-settings response; getFromType and getToType report the pair of types
     * this converter handles.
     */
    public static class PreSettingsMapper implements Converter2<GetCalendarPreSettingsResponse, CalendarVCSettingsEntity> {

        @Override
        public Type getFromType() {
            return GetCalendarPreSettingsResponse.class;
        }

        @Override
        public Type getToType() {
            return CalendarVCSettingsEntity.class;
        }

        @Override
        public CalendarVCSettingsEntity convert(GetCalendarPreSettingsResponse model) {
            // A null response gives null, and a response with a null settings field also gives
            // null, because toEntity returns null for it.
            if (model == null) {
                return null;
            }
            return new CalendarSettingsMapper().toEntity(model.mcalendar_vc_setting);
        }
    }

    /**
     * Works like PreSettingsMapper but for the default-settings response; both end in the same
     * toEntity, so the two responses produce entities of identical shape.
     */
    public static class DefaultSettingsMapper implements Converter2<GetCalendarDefaultSettingsResponse, CalendarVCSettingsEntity> {

        @Override
        public Type getFromType() {
            return GetCalendarDefaultSettingsResponse.class;
        }

        @Override
        public Type getToType() {
            return CalendarVCSettingsEntity.class;
        }

        @Override
        public CalendarVCSettingsEntity convert(GetCalendarDefaultSettingsResponse model) {
            if (model == null) {
                return null;
            }
            return new CalendarSettingsMapper().toEntity(model.mcalendar_vc_setting);
        }
    }
}
