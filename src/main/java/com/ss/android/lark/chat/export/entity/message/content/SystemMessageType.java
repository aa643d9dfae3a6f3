/*
 * Names system message kinds by constant alone; the constants carry no numbers or fields.
 */
package com.ss.android.lark.chat.export.entity.message.content;

/** The kind of a system message. */
public enum SystemMessageType {
    CREATE_P2P_SOURCE,
    USER_CHECK_OTHERS_TELEPHONE,
    SystemContent_CHECK_USER_PHONE_NUMBER,
}
