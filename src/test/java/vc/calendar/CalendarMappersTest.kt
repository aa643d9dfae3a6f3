/*
 * Builds the server's calendar messages by hand, runs them through CalendarInfoMapper and the
 * settings mapper's PreSettingsMapper, and checks the program's entities field by field. The first
 * test covers event data: users, the three room maps, meeting and reply statuses, and locations
 * with a null entry in their list. The second covers pre-settings: auto-record, security, backup
 * hosts, interpreters and the intelligent-meeting switches. Both tests also check that a null
 * message maps to null, for the info mapper and for the default settings mapper.
 */
package vc.calendar

import com.bytedance.lark.pb.basic.v1.Chatter
import com.bytedance.lark.pb.basic.v1.ChatterMeetingStatus
import com.ss.android.lark.pb.vc_common.InterpretationSetting
import com.ss.android.lark.pb.vc_common.InterpreterSetting
import com.ss.android.lark.pb.vc_common.SetInterpreter
import com.ss.android.lark.pb.videochat_calendar.CalendarIntelligentMeetingSetting
import com.ss.android.lark.pb.videochat_calendar.CalendarVCSettings
import com.ss.android.lark.pb.videochat_calendar.GetCalendarPreSettingsResponse
import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.lark.pb.videoconference.v1.CalendarInfo
import com.ss.android.lark.pb.videoconference.v1.Room
import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.response.CalendarVCSettingsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import vc.calendar.CalendarInfoMapper
import vc.calendar.CalendarSettingsMapper

/** The calendar event and its meeting settings as the server sends them, turned into the program's. */
class CalendarMappersTest {
    @Test
    fun anEventKeepsItsRoomsRepliesAndStatusesAndSkipsMissingPlaces() {
        // One Room object fills both rooms and sip_rooms, so both converted maps should show the
        // same capacity and name.
        val room = Room().apply { room_id = "r1"; name = "Blue"; capacity = 8 }
        val pb = CalendarInfo().apply {
            topic = "Weekly"
            event_type = CalendarInfo.EventType.RECURRING
            // The Chatter is built positionally, and its third argument is the one later read back
            // as avatarKey.
            users = mapOf("u1" to Chatter("Ann", null, "av1", "t1", null))
            rooms = mapOf("r1" to room)
            sip_rooms = mapOf("s1" to room)
            // An empty view_rooms map comes out as null, not as an empty map.
            view_rooms = emptyMap()
            chatter_meeting_status = mapOf("u1" to ChatterMeetingStatus.IN_MEETING)
            user_status = mapOf("u1" to CalendarInfo.CalendarAcceptStatus.DECLINED)
            // The null location is dropped, so only the named one is left in entity.locations.
            calendar_locations = listOf(null, CalendarInfo.CalendarLocation().apply { name = "HQ"; address = "Main St" })
        }

        val entity = CalendarInfoMapper().toEntity(pb)

        assertEquals("Weekly", entity.topic)
        // The entity enums are fully qualified because the server and program classes share the
        // simple names CalendarInfo and ChatterMeetingStatus.
        assertEquals(com.ss.android.vc.entity.CalendarInfo.EventType.RECURRING, entity.eventType)
        assertEquals("av1", entity.users["u1"]!!.avatarKey)
        assertEquals(8, entity.rooms["r1"]!!.capacity)
        assertEquals("Blue", entity.sipRooms["s1"]!!.name)
        assertNull(entity.viewRooms)
        assertEquals(com.ss.android.vc.entity.ChatterMeetingStatus.IN_MEETING, entity.userMeetingStatus["u1"])
        assertEquals(com.ss.android.vc.entity.CalendarInfo.CalendarAcceptStatus.DECLINED, entity.userStatus["u1"])
        assertEquals(listOf("HQ"), entity.locations.map { it.name })
        // A null message gives a null entity instead of an empty one.
        assertNull(CalendarInfoMapper().toEntity(null))
    }

    @Test
    fun preSettingsCarryInterpretersAiFeaturesAndBackupHosts() {
        val settings = CalendarVCSettings().apply {
            mauto_record = true
            mvc_security_setting = CalendarVCSettings.SecuritySetting.SAME_TENANT
            // The backup host ids keep their order, as the list equality below requires.
            mbackup_host_uids = listOf("h1", "h2")
            minterpretation_setting = InterpretationSetting().apply {
                mis_open_interpretation = true
                // A single interpreter is set, so single() below fails if the mapper drops it or
                // adds any.
                minterpreter_settings = listOf(SetInterpreter().apply {
                    muser = ByteviewUser().apply { user_id = "u9" }
                    // The languages are plain strings here, but the entity exposes the second one
                    // as an object whose languageType holds the string.
                    minterpreter_setting = InterpreterSetting().apply { mfirst_language = "en"; msecond_language = "ja" }
                    mis_delete_interpreter = false
                })
            }
            mintelligent_meeting_setting = CalendarIntelligentMeetingSetting().apply {
                mgenerate_meeting_summary_in_minutes = CalendarIntelligentMeetingSetting.Status.ON
                mgenerate_meeting_summary_in_docs = CalendarIntelligentMeetingSetting.Status.OFF
                mchat_with_ai_in_meeting = CalendarIntelligentMeetingSetting.Status.ON
                // The AI view status is set to STATUS_UNKNOWN, and this test does not check its
                // mapping.
                mai_view = CalendarIntelligentMeetingSetting.Status.STATUS_UNKNOWN
            }
        }

        // The converter takes the whole response and reads its calendar settings; its result is
        // nullable, so it is asserted non-null here.
        val entity = CalendarSettingsMapper.PreSettingsMapper().convert(GetCalendarPreSettingsResponse().apply { mcalendar_vc_setting = settings })!!

        assertEquals(true, entity.autoRecord)
        assertEquals(CalendarVCSettingsEntity.VCSecuritySetting.SAME_TENANT, entity.vcSecuritySetting)
        assertEquals(listOf("h1", "h2"), entity.mBackupHostUIds)
        val interpreter = entity.mInterpretationSetting.interpreterSettings.single()
        assertEquals("u9", interpreter.user!!.userId)
        assertEquals("ja", interpreter.interpreterSetting!!.secondLanguage!!.languageType)
        // The server's ON and OFF map to the program's FeatureStatus ON and OFF values.
        assertEquals(FeatureStatus.FEATURE_STATUS_ON, entity.mIntelligentMeetingSetting.generateMeetingSummaryInMinutes)
        assertEquals(FeatureStatus.FEATURE_STATUS_OFF, entity.mIntelligentMeetingSetting.generateMeetingSummaryInDocs)
        // recordMeeting is never set on the message, so it maps to null and not to a default
        // status.
        assertNull(entity.mIntelligentMeetingSetting.recordMeeting)
        // A panelist permission that was never sent stays null in the entity.
        assertNull(entity.mPanelistPermission)
        // The default-settings mapper also returns null for a null response.
        assertNull(CalendarSettingsMapper.DefaultSettingsMapper().convert(null))
    }
}
