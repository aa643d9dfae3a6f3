/*
 * Separates share targets into a single user or a group chat.
 */
package com.ss.android.vc.meeting.module.share;

/** Whom a meeting is shared to: a user or a group chat. */
public enum ShareItemType {
    USER,
    GROUP,
}
