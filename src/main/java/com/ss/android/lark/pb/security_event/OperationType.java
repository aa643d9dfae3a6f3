/*
 * Lists the audited pin operations; with no explicit numbers, each constant is known only by its
 * name and ordinal.
 */
package com.ss.android.lark.pb.security_event;

/** The audited operations on a chat's pins. */
public enum OperationType {
    OperationCaltaZoShowPinList,
    OperationCaltaZoBackToChat,
    OperationCaltaZoShowInChat,
    OperationCaltaZoOpenUrl,
    OperationCaltaZoCopyUrl;
}
