/*
 * Mutable holder of a user's id, type code, display name and avatar URL, handed to
 * GetUserInfoListener. The no-argument constructor leaves the strings null and the type 0.
 */
package com.ss.android.vc.net.service;

/** A user as the meeting shows them: id, kind, name and avatar. */
public class VideoChatUser {
    private String id;
    /**
     * The meaning of this int code is set by whoever builds the object; nothing in this class
     * checks its value.
     */
    private int type;
    private String displayName;
    private String avatarUrl;

    public VideoChatUser() {
    }

    public VideoChatUser(String id, int type, String displayName, String avatarUrl) {
        this.id = id;
        this.type = type;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
