/*
 * Keeps everything known about one meeting member as a mutable bean: identity, display data, call
 * state, phone binding, tenant and device. Fields start at Java defaults (null, zero or false),
 * except participantSettings, which starts as an empty ParticipantSettings. getUniqueKey joins id
 * and deviceId into one string, and getPstnInfo builds a PSTNInfo from bindId and bindType on each
 * call. The nested Status, TenantTag and DeviceType enums map wire numbers to constants, each with
 * its own fallback for a number it doesn't know.
 */
package com.ss.android.vc.entity;

/** A member of a meeting: one user on one device. */
public class Participant {
    /**
     * getUniqueKey uses id, not userId. The two are separate fields, and nothing here keeps them
     * in step.
     */
    private String id;
    private String userId;
    private String deviceId;
    private String nickname;
    private String avatarKey;
    private String rtcJoinId;
    private ParticipantType participantType;
    /**
     * A primitive, so it reads 0 until set.
     */
    private long sortId;
    private long lastAsTime;
    private boolean iceDisconnected;
    private boolean pstnInvitation;
    /**
     * Read and written through getIs_host and setIs_host, not isHost.
     */
    private boolean host;
    /**
     * Starts non-null, so getParticipantSettings returns an object unless setParticipantSettings
     * has been called with null.
     */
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
        // Plain string concatenation: id "u1" with deviceId "d9" gives "u1_d9". A null part prints
        // as "null", so a null id gives "null_d9".
        return id + "_" + deviceId;
    }

    private long joinTime;
    /**
     * bindId and bindType are stored separately and paired only when getPstnInfo builds a
     * PSTNInfo.
     */
    private String bindId;
    private PSTNInfo.BindType bindType;
    /**
     * Null until set, which is not the same as Status.UNKNOWN.
     */
    private Status status;
    private String tenantId;
    private TenantTag tenantTag;
    private boolean guest;
    private boolean usedCallMe;
    /**
     * Null until set; DeviceType.UNKNOWN appears only when it is assigned.
     */
    private DeviceType deviceType;

    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long joinTime) { this.joinTime = joinTime; }
    public String getBindId() { return bindId; }
    public void setBindId(String bindId) { this.bindId = bindId; }
    /**
     * getPstnInfo below builds a new PSTNInfo from the current bindId and bindType on every call.
     * A PSTNInfo obtained earlier keeps the old values after setBindType.
     */
    public PSTNInfo.BindType getBindType() { return bindType; }
    /** The phone line of a participant who joined by phone, with the user it is bound to. */
    public PSTNInfo getPstnInfo() { return new PSTNInfo(bindId, bindType); }
    public void setBindType(PSTNInfo.BindType bindType) { this.bindType = bindType; }
    public Status getStatus() { return status; }
    public void setStatus(Status status) { this.status = status; }
    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }
    public TenantTag getTenantTag() { return tenantTag; }
    public void setTenantTag(TenantTag tenantTag) { this.tenantTag = tenantTag; }
    public boolean isGuest() { return guest; }
    public void setGuest(boolean guest) { this.guest = guest; }
    public boolean isUsedCallMe() { return usedCallMe; }
    public void setUsedCallMe(boolean usedCallMe) { this.usedCallMe = usedCallMe; }
    public DeviceType getDeviceType() { return deviceType; }
    public void setDeviceType(DeviceType deviceType) { this.deviceType = deviceType; }

    /** Where a participant is in the call. */
    public enum Status {
        /**
         * Numbers run from 0 to 4 in declaration order, and forNumber looks them up by number, not
         * by ordinal.
         */
        UNKNOWN(0), CALLING(1), ON_THE_CALL(2), RINGING(3), IDLE(4);

        private final int number;

        Status(int number) { this.number = number; }

        public int getNumber() { return number; }

        /** The status of that number; UNKNOWN for a number it doesn't know. */
        public static Status forNumber(int number) {
            // A number such as 9 matches nothing and falls through to UNKNOWN.
            for (Status status : values()) {
                if (status.number == number) return status;
            }
            return UNKNOWN;
        }
    }

    /** The kind of tenant a participant belongs to. */
    public enum TenantTag {
        /**
         * Unlike the other enums here, this one has no UNKNOWN constant.
         */
        STANDARD(0), UNDETERMINED(1), SIMPLE(2);

        private final int number;

        TenantTag(int number) { this.number = number; }

        public int getNumber() { return number; }

        /** The tag of that number; STANDARD for a number it doesn't know. */
        public static TenantTag valueOf(int number) {
            for (TenantTag tag : values()) {
                if (tag.number == number) return tag;
            }
            // A number such as 5 yields STANDARD, the same constant that number 0 gives, so an
            // unknown tag can't be told apart from a standard one.
            return STANDARD;
        }
    }

    /** The device a participant joined from. */
    public enum DeviceType {
        /**
         * Numbers follow declaration order, from 0 to 3.
         */
        UNKNOWN(0), DESKTOP(1), MOBILE(2), WEB(3);

        private final int number;

        DeviceType(int number) { this.number = number; }

        public int getNumber() { return number; }

        /** The device type of that number; UNKNOWN for a number it doesn't know. */
        public static DeviceType valueOf(int number) {
            // This valueOf takes an int, so it overloads the enum's built-in valueOf(String)
            // instead of replacing it. For example, 4 gives UNKNOWN.
            for (DeviceType type : values()) {
                if (type.number == number) return type;
            }
            return UNKNOWN;
        }
    }
}
