/*
 * Wire enum of poll scopes: each constant carries its wire number, which ADAPTER writes through
 * getValue and reads back through fromValue.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** Where a poll lives. */
public enum VoteScopeType implements WireEnum {
    IM_CHAT(1);

    public static final ProtoAdapter<VoteScopeType> ADAPTER = ProtoAdapter.newEnumAdapter(VoteScopeType.class);

    private final int value;

    VoteScopeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The scope of a wire value, or null for one this build does not know. */
    public static VoteScopeType fromValue(int value) {
        // Linear scan over the constants: fromValue(1) gives IM_CHAT, and any other number, such
        // as 2, gives null.
        for (VoteScopeType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
