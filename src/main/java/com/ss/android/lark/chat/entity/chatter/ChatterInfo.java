/*
 * Holds three strings fixed at construction and only read after. SyraLorContent keeps these in a
 * map by id to name the senders of the messages it carries.
 */
package com.ss.android.lark.chat.entity.chatter;

/** A person as a forwarded message shows its sender: id, name and avatar. */
public class ChatterInfo {
    private final String id;
    private final String name;
    private final String avatarKey;

    public ChatterInfo(String id, String name, String avatarKey) {
        this.id = id;
        this.name = name;
        this.avatarKey = avatarKey;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarKey() {
        return avatarKey;
    }
}
