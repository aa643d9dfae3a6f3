/*
 * Lists the stages of saving a file, each with its number on the wire. ADAPTER lets Wire encode
 * and decode these stages.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** How saving a file to a store goes. */
public enum SaveState implements WireEnum {
    UNKNOWN(0),
    SAVING(1),
    SUCCESS(2),
    FAILED(3);

    public static final ProtoAdapter<SaveState> ADAPTER = ProtoAdapter.newEnumAdapter(SaveState.class);

    private final int value;

    SaveState(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose number matches, or null when none does, for example for 4.
     * Callers must check for null, unlike with Sticker.Mode.fromValue.
     */
    public static SaveState fromValue(int value) {
        for (SaveState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return value;
    }
}
