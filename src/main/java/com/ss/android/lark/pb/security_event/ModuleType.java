/*
 * A single constant with no explicit number; its ordinal is 0.
 */
package com.ss.android.lark.pb.security_event;

/** The module a security event comes from. */
public enum ModuleType {
    ModuleChat;
}
