package com.ss.android.vc.entity;

/** A member of a meeting: one user on one device. */
public class Participant {
    private String id;
    private String userId;
    private String deviceId;
    private String nickname;
    private String avatarKey;
    private String rtcJoinId;
    private ParticipantType participantType;
    private long sortId;
    private long lastAsTime;
    private boolean iceDisconnected;
    private boolean pstnInvitation;
    private boolean host;
    private ParticipantSettings participantSettings = new ParticipantSettings();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatarKey() { return avatarKey; }
    public void setAvatarKey(String avatarKey) { this.avatarKey = avatarKey; }
    public String getRtcJoinId() { return rtcJoinId; }
    public void setRtcJoinId(String rtcJoinId) { this.rtcJoinId = rtcJoinId; }
    public ParticipantType getParticipantType() { return participantType; }
    public void setParticipantType(ParticipantType participantType) { this.participantType = participantType; }
    public long getSortId() { return sortId; }
    public void setSortId(long sortId) { this.sortId = sortId; }
    /** When this participant last was the active speaker, in milliseconds. */
    public long getLastAsTime() { return lastAsTime; }
    public void setLastAsTime(long lastAsTime) { this.lastAsTime = lastAsTime; }
    public boolean getIceDisconnected() { return iceDisconnected; }
    public void setIceDisconnected(boolean iceDisconnected) { this.iceDisconnected = iceDisconnected; }
    public boolean isPSTNInvitation() { return pstnInvitation; }
    public void setPSTNInvitation(boolean pstnInvitation) { this.pstnInvitation = pstnInvitation; }

    /** Whether this participant is the meeting's host (the server's is_host). */
    public boolean getIs_host() { return host; }
    public void setIs_host(boolean host) { this.host = host; }

    private ParticipantRole participantRole;
    /** The participant's part in an interview meeting; null outside one. */
    public ParticipantRole getParticipantRole() { return participantRole; }
    public void setParticipantRole(ParticipantRole participantRole) { this.participantRole = participantRole; }
    public ParticipantSettings getParticipantSettings() { return participantSettings; }
    public void setParticipantSettings(ParticipantSettings participantSettings) { this.participantSettings = participantSettings; }

    /** One key for this user on this device. */
    public String getUniqueKey() {
        return id + "_" + deviceId;
    }
}
