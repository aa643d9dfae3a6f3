/*
 * Plain data holder for a meeting message in a chat: a type number and a nested card whose public
 * fields are read and written directly. The participants list starts empty rather than null, while
 * tenantIds and the other reference fields stay null until set. Lock, lobby and webinar attendee
 * count are private fields behind getters and setters.
 */
package com.ss.android.vc.lark.message.meeting.chatcell;

import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantType;
import com.ss.android.vc.entity.VideoChatSettings;

import java.util.ArrayList;
import java.util.List;

/** A meeting message of a chat: its type number and, for a meeting card, the card ({@link MireTor}). */
public class VideoChatContent {
    public int type;
    public MireTor mireTor;

    /** The meeting a chat card shows: times, host and owner, state, settings and who is in it. */
    public static class MireTor {
        public String meetingId;
        public long startTime;
        public long endTime;
        public String hostId;
        public ParticipantType hostType;
        public String forwarderId;
        /**
         * A boxed Boolean, so it can be null as well as true or false.
         */
        public Boolean isCrossWithKa;
        public int meetingStatus;
        public int meetingSource;
        public VideoChatSettings.SubType subType;
        public String meetNumber;
        public String calendarId;
        public String sponsorId;
        public String topic;
        public int maxParticipantCount;
        public String ownerUserId;
        public ParticipantType ownerType;
        /**
         * Starts as an empty list, so callers can add to it without a null check.
         */
        public ArrayList<Participant> participants = new ArrayList<>();
        public long totalParticipantNum;
        public List<Long> tenantIds;
        public boolean isExternal;
        private boolean locked;
        private boolean lobbyOpen;
        private int webinarAttendeeNumber;

        public boolean isLocked() { return locked; }
        public void setIsLocked(boolean locked) { this.locked = locked; }
        public boolean isLobbyOpen() { return lobbyOpen; }
        public void setLobbyOpen(boolean lobbyOpen) { this.lobbyOpen = lobbyOpen; }
        public int getWebinarAttendeeNumber() { return webinarAttendeeNumber; }
        public void setWebinarAttendeeNumber(int number) { this.webinarAttendeeNumber = number; }
    }
}
