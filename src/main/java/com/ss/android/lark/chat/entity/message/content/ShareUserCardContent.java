/*
 * Holds three strings set once by the constructor and only read after: a chatter id, a name and an
 * avatar key. With no setters, a card never changes once built.
 */
package com.ss.android.lark.chat.entity.message.content;

/** A message that shares a person's profile card: who, by name and avatar. */
public class ShareUserCardContent {

    private final String chatterId;
    private final String name;
    private final String avatarKey;

    public ShareUserCardContent(String chatterId, String name, String avatarKey) {
        this.chatterId = chatterId;
        this.name = name;
        this.avatarKey = avatarKey;
    }

    public String getChatterId() {
        return chatterId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarKey() {
        return avatarKey;
    }
}
