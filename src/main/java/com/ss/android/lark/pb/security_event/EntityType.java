/*
 * Has one constant and no explicit number; its ordinal is 0.
 */
package com.ss.android.lark.pb.security_event;

/** The kind of object a security event is about. */
public enum EntityType {
    EntityChatID;
}
