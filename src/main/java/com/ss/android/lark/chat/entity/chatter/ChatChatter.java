/*
 * Adds nothing to Chatter: the constructor passes every value straight up, so an instance behaves
 * exactly as a Chatter.
 */
package com.ss.android.lark.chat.entity.chatter;

/** A chatter as a member of a chat. */
public class ChatChatter extends Chatter {
    public ChatChatter(String id, String tenantId, String avatarKey, AvatarMedal avatarMedal, boolean dimission) {
        super(id, tenantId, avatarKey, avatarMedal, dimission);
    }
}
