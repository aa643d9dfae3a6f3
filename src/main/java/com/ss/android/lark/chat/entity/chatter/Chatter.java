/*
 * Holds a user's id, tenant id, avatar key, avatar medal and dimission flag. All five are set once
 * by the constructor and only read after, so an instance never changes. ChatChatter extends it
 * without adding state, and ChatChatterInfo and MessageInfo hand instances out.
 */
package com.ss.android.lark.chat.entity.chatter;

/** A user as chats show them. */
public class Chatter {
    private final String id;
    private final String tenantId;
    private final String avatarKey;
    private final AvatarMedal avatarMedal;
    private final boolean dimission;

    public Chatter(String id, String tenantId, String avatarKey, AvatarMedal avatarMedal, boolean dimission) {
        this.id = id;
        this.tenantId = tenantId;
        this.avatarKey = avatarKey;
        this.avatarMedal = avatarMedal;
        this.dimission = dimission;
    }

    public String getId() {
        return id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public AvatarMedal getAvatarMedal() {
        return avatarMedal;
    }

    /** Whether the user has left the tenant. */
    public boolean isDimission() {
        return dimission;
    }
}
