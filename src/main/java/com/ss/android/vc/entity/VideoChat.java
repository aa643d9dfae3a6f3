/*
 * A mutable bean for one meeting or call: every field is null until its setter runs, and no setter
 * checks its value. The host and the inviter are each an id paired with a ParticipantType. The
 * settings object is held by reference, so changes made through getVideoChatSettings show in this
 * meeting.
 */
package com.ss.android.vc.entity;

/** A meeting or call: its kind, who hosts and who invited, and its settings. */
public class VideoChat {
    public enum Type { CALL, MEET }

    public enum MeetingSource { VC_FROM_INTERVIEW, VC_FROM_RECORD }

    private String id;
    private Type type;
    private MeetingSource meetingSource;
    private String hostId;
    /**
     * Null until set; ParticipantType.forNumber also yields null for a number it doesn't know, so
     * check this before use.
     */
    private ParticipantType hostType;
    private String inviteId;
    private ParticipantType inviterType;
    private VideoChatSettings videoChatSettings;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public MeetingSource getMeetingSource() { return meetingSource; }
    public void setMeetingSource(MeetingSource meetingSource) { this.meetingSource = meetingSource; }
    public String getHostId() { return hostId; }
    public void setHostId(String hostId) { this.hostId = hostId; }
    public ParticipantType getHostType() { return hostType; }
    public void setHostType(ParticipantType hostType) { this.hostType = hostType; }
    public String getInviteId() { return inviteId; }
    public void setInviteId(String inviteId) { this.inviteId = inviteId; }
    public ParticipantType getInviterType() { return inviterType; }
    public void setInviterType(ParticipantType inviterType) { this.inviterType = inviterType; }
    public VideoChatSettings getVideoChatSettings() { return videoChatSettings; }
    public void setVideoChatSettings(VideoChatSettings videoChatSettings) { this.videoChatSettings = videoChatSettings; }
}
