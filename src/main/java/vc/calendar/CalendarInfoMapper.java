/*
 * Converts the video-conference protobuf calendar event into the app's CalendarInfo entity in one
 * pass of toEntity. Plain fields are copied directly, and enums are rebuilt from their integer
 * value. Each room map goes through a fresh RoomConverter, and users go through the service
 * obtained from ServiceHolder. Each optional map or list is translated only when it is present and
 * non-empty; otherwise its setter is never called and the entity keeps its own default.
 */
package vc.calendar;

import com.bytedance.lark.pb.basic.v1.Chatter;
import com.bytedance.lark.pb.basic.v1.ChatterMeetingStatus;
import com.bytedance.lark.pb.basic.v1.RoomMeetingStatus;
import com.ss.android.lark.pb.videoconference.v1.Room;
import com.ss.android.vc.entity.CalendarInfo;
import com.ss.android.vc.entity.CalendarLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.vc.breakout.RoomConverter;
import app.vc.common.ServiceHolder;
import view.ApiProxy;

/**
 * Holds no state, so one instance can be reused or a new one created for each call.
 */
public class CalendarInfoMapper {

    /**
     * Returns null for a null model; otherwise returns a newly built entity whose maps keep the
     * same keys as the matching source maps.
     */
    public CalendarInfo toEntity(com.ss.android.lark.pb.videoconference.v1.CalendarInfo model) {
        if (model == null) {
            return null;
        }
        CalendarInfo converted = new CalendarInfo();
        converted.setTopic(model.topic);
        converted.setTheEventStartTime(model.the_event_start_time);
        converted.setTheEventEndTime(model.the_event_end_time);
        converted.setWholeEventEndTime(model.whole_event_end_time);
        // The enum crosses over by its numeric value rather than by name, so both enums must agree
        // on numbering; a source value of 2, for example, becomes whatever entity constant valueOf
        // maps 2 to.
        converted.setEventType(CalendarInfo.EventType.valueOf(model.event_type.getValue()));
        converted.setDescription(model.description);
        converted.setCanEnterOrCreateGroup(model.can_enter_or_create_group);
        converted.setTotal(model.total);
        if (model.users != null) {
            // The users map is copied into a new HashMap before conversion, so the service always
            // receives a HashMap whatever map type the model holds.
            HashMap<String, Chatter> chatterMap = new HashMap<>();
            chatterMap.putAll(model.users);
            converted.setUsers(ServiceHolder.getService().fromPbChatterMap(chatterMap));
        }
        converted.setSubtitles(model.subtitles);
        converted.setVersionSupport(model.version_support);
        converted.setAllDay(model.is_all_day);
        converted.setCreatorId(model.creator_id);
        converted.setOrganizerId(model.organizer_id);
        converted.setGroupId(model.group_id);

        // Rooms, view rooms and SIP rooms are each converted entry by entry under the same key; a
        // null or empty source map leaves the matching setter uncalled rather than setting an
        // empty map.
        if (model.rooms != null && model.rooms.size() > 0) {
            Map<String, com.ss.android.vc.entity.Room> rooms = new HashMap<>();
            RoomConverter groupConverter = new RoomConverter();
            for (Map.Entry<String, Room> entry : model.rooms.entrySet()) {
                rooms.put(entry.getKey(), groupConverter.convert(entry.getValue()));
            }
            converted.setRooms(rooms);
        }
        if (model.view_rooms != null && model.view_rooms.size() > 0) {
            Map<String, com.ss.android.vc.entity.Room> viewRooms = new HashMap<>();
            RoomConverter groupConverter = new RoomConverter();
            for (Map.Entry<String, Room> entry : model.view_rooms.entrySet()) {
                viewRooms.put(entry.getKey(), groupConverter.convert(entry.getValue()));
            }
            converted.setViewRooms(viewRooms);
        }
        // Unlike the two maps above, entries here are added through ApiProxy.putToHashMap, and the
        // result is declared as a HashMap.
        if (model.sip_rooms != null && model.sip_rooms.size() > 0) {
            HashMap<String, com.ss.android.vc.entity.Room> sipRooms = new HashMap<>();
            RoomConverter groupConverter = new RoomConverter();
            for (Map.Entry<String, Room> entry : model.sip_rooms.entrySet()) {
                ApiProxy.putToHashMap(sipRooms, entry.getKey(),
                        groupConverter.convert(entry.getValue()));
            }
            converted.setSipRooms(sipRooms);
        }

        // Meeting statuses and accept statuses, like the event type, are mapped by numeric value,
        // one entry per source entry.
        if (model.chatter_meeting_status != null && model.chatter_meeting_status.size() > 0) {
            Map<String, com.ss.android.vc.entity.ChatterMeetingStatus> userMeetingStatus = new HashMap<>();
            for (Map.Entry<String, ChatterMeetingStatus> entry : model.chatter_meeting_status.entrySet()) {
                userMeetingStatus.put(entry.getKey(), com.ss.android.vc.entity.ChatterMeetingStatus.valueOf(entry.getValue().getValue()));
            }
            converted.setUserMeetingStatus(userMeetingStatus);
        }
        if (model.room_meeting_status != null && model.room_meeting_status.size() > 0) {
            Map<String, com.ss.android.vc.entity.RoomMeetingStatus> roomMeetingStatusMap = new HashMap<>();
            for (Map.Entry<String, RoomMeetingStatus> entry : model.room_meeting_status.entrySet()) {
                roomMeetingStatusMap.put(entry.getKey(), com.ss.android.vc.entity.RoomMeetingStatus.valueOf(entry.getValue().getValue()));
            }
            converted.setRoomMeetingStatus(roomMeetingStatusMap);
        }
        if (model.user_status != null && model.user_status.size() > 0) {
            Map<String, CalendarInfo.CalendarAcceptStatus> userStatus = new HashMap<>();
            for (Map.Entry<String, com.ss.android.lark.pb.videoconference.v1.CalendarInfo.CalendarAcceptStatus> entry : model.user_status.entrySet()) {
                userStatus.put(entry.getKey(), CalendarInfo.CalendarAcceptStatus.valueOf(entry.getValue().getValue()));
            }
            converted.setUserStatus(userStatus);
        }
        if (model.room_status != null && model.room_status.size() > 0) {
            Map<String, CalendarInfo.CalendarAcceptStatus> roomStatus = new HashMap<>();
            for (Map.Entry<String, com.ss.android.lark.pb.videoconference.v1.CalendarInfo.CalendarAcceptStatus> entry : model.room_status.entrySet()) {
                roomStatus.put(entry.getKey(), CalendarInfo.CalendarAcceptStatus.valueOf(entry.getValue().getValue()));
            }
            converted.setRoomStatus(roomStatus);
        }
        if (model.calendar_locations != null && model.calendar_locations.size() > 0) {
            List<CalendarLocation> calendarLocations = new ArrayList<>();
            for (com.ss.android.lark.pb.videoconference.v1.CalendarInfo.CalendarLocation calendarLocation : model.calendar_locations) {
                // Null entries are skipped, so the list can be shorter than the source; if every
                // entry is null, an empty list is still set, because the size check ran on the
                // source list.
                if (calendarLocation != null) {
                    CalendarLocation location = new CalendarLocation();
                    location.setName(calendarLocation.name);
                    location.setAddress(calendarLocation.address);
                    calendarLocations.add(location);
                }
            }
            converted.setLocations(calendarLocations);
        }

        return converted;
    }
}
