/*
 * Holds a message's server fields exactly as given and defines SourceType, a Wire enum.
 * SourceType's ADAPTER reads and writes a source on the wire by its integer, and fromValue maps
 * that integer back to a constant.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * A chat message as the server sends it: its id, chat, sender, when it was sent (in seconds) and whether
 * it was removed; and the kinds of where its content comes from.
 */
public final class Message {
    public final String id;
    public final String chat_id;
    public final String from_id;
    public final Long create_time;
    public final Boolean is_removed;

    public Message(String id, String chat_id, String from_id, Long create_time, Boolean is_removed) {
        this.id = id;
        this.chat_id = chat_id;
        this.from_id = from_id;
        this.create_time = create_time;
        this.is_removed = is_removed;
    }

    /** Where a message's content (a file saved from it) comes from. */
    public enum SourceType implements WireEnum {
        UNKNOWN_SOURCE(0),
        TYPE_FROM_MESSAGE(1);

        /**
         * The adapter writes each constant as the number that getValue returns.
         */
        public static final ProtoAdapter<SourceType> ADAPTER = ProtoAdapter.newEnumAdapter(SourceType.class);

        private final int value;

        SourceType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /** The source of a wire value, or null for one this build does not know. */
        public static SourceType fromValue(int value) {
            // This is a linear scan over the constants. For example, 1 gives TYPE_FROM_MESSAGE and
            // 7 gives null, so callers must check for null.
            for (SourceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
