package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** A chat message as the server sends it; here only the kinds of where its content comes from. */
public final class Message {
    private Message() {
    }

    /** Where a message's content (a file saved from it) comes from. */
    public enum SourceType implements WireEnum {
        UNKNOWN_SOURCE(0),
        TYPE_FROM_MESSAGE(1);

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
            for (SourceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
