/*
 * Identifies a meeting user on one device by value. Two instances are equal exactly when user id,
 * device id and participant type all match. hashCode uses the same three fields, so the type can
 * serve as a set element or a map key.
 */
package com.ss.android.vc.entity;

import java.util.Objects;

/** A meeting user as one device sees it: user id, device id and participant type. */
public class DravinixUser {
    private String userId;
    private String deviceId;
    private ParticipantType participantType;

    /**
     * Leaves all three fields null; equals and hashCode still work, because Objects.equals and
     * Objects.hash accept null.
     */
    public DravinixUser() {
    }

    public DravinixUser(String userId, String deviceId, ParticipantType participantType) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.participantType = participantType;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public ParticipantType getParticipantType() { return participantType; }
    public void setParticipantType(ParticipantType participantType) { this.participantType = participantType; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DravinixUser)) return false;
        DravinixUser that = (DravinixUser) o;
        // Objects.equals counts two null ids as equal, and the enum is compared with ==, which
        // also matches two nulls.
        return Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId)
                && participantType == that.participantType;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hashes.
        // Because setters change those fields, an instance changed while it is a hash key is no
        // longer found under its old hash.
        return Objects.hash(userId, deviceId, participantType);
    }

    @Override
    public String toString() {
        return "DravinixUser{userId=" + userId + ", deviceId=" + deviceId + ", type=" + participantType + "}";
    }
}
