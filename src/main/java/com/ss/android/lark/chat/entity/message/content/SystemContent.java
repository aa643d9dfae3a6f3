/*
 * Holds a system message's type and a map of named values, both fixed by the constructor. The map
 * is kept as given, so the classes of its values depend on whoever built it.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.export.entity.message.content.SystemMessageType;

import java.util.Map;

/** A system message's content: its type and its named values. */
public class SystemContent {
    private final SystemMessageType type;
    private final Map<String, Object> contents;

    public SystemContent(SystemMessageType type, Map<String, Object> contents) {
        this.type = type;
        this.contents = contents;
    }

    public SystemMessageType getType() {
        return type;
    }

    public Map<String, Object> getContents() {
        return contents;
    }
}
