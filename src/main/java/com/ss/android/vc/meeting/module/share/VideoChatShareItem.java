/*
 * Immutable value for one share target, built once and then read through its getters.
 */
package com.ss.android.vc.meeting.module.share;

/** A user or chat picked to share a meeting to: its id, name, avatar key, kind, and whether it is a secret chat. */
public class VideoChatShareItem {
    private final String id;
    private final String name;
    private final String imageKey;
    private final ShareItemType type;
    private final boolean secret;

    /**
     * Values are stored as given, without checks, so any of the strings or the type may be null.
     */
    public VideoChatShareItem(String id, String name, String imageKey, ShareItemType type, boolean secret) {
        this.id = id;
        this.name = name;
        this.imageKey = imageKey;
        this.type = type;
        this.secret = secret;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageKey() {
        return imageKey;
    }

    public ShareItemType getType() {
        return type;
    }

    public boolean isSecret() {
        return secret;
    }
}
