/*
 * A mutable record of one lobby entry, holding the waiting user and device, the displayed name,
 * the meeting role and the time they entered the lobby. The nested User pair is immutable. The
 * outer fields change through setters, so a caller can either build an empty entry and fill it in,
 * or pass the user, name and role at once.
 */
package com.ss.android.vc.meeting.module.lobby.pb;

import com.ss.android.vc.entity.ParticipantMeetingRole;

/** A user waiting in the meeting's lobby for the host to admit or remove them. */
public class VCLobbyParticipant {
    /** Who waits: the user on one device. */
    public static class User {
        private final String userId;
        private final String deviceId;

        public User(String userId, String deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
        }

        public String getUserId() { return userId; }
        public String getDeviceId() { return deviceId; }
    }

    private User user;
    private String nickname;
    /**
     * Starts as PARTICIPANT, which the no-argument constructor keeps; the three-argument
     * constructor overwrites it with whatever role it is given, null included.
     */
    private ParticipantMeetingRole participantMeetingRole = ParticipantMeetingRole.PARTICIPANT;
    /**
     * Stays 0 until setJoinLobbyTime is called; no constructor sets it.
     */
    private long joinLobbyTime;

    public VCLobbyParticipant() {
    }

    public VCLobbyParticipant(User user, String nickname, ParticipantMeetingRole role) {
        this.user = user;
        this.nickname = nickname;
        this.participantMeetingRole = role;
    }

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /** A webinar attendee waits in the attendees' lobby, anyone else in the panelists'. */
    public ParticipantMeetingRole getParticipantMeetingRole() { return participantMeetingRole; }
    public void setParticipantMeetingRole(ParticipantMeetingRole role) { this.participantMeetingRole = role; }
    public long getJoinLobbyTime() { return joinLobbyTime; }
    public void setJoinLobbyTime(long joinLobbyTime) { this.joinLobbyTime = joinLobbyTime; }
}
