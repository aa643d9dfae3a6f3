/*
 * Maps a wire enum's integer to its constant and back, with a Wire adapter for encoding.
 */
package velnomex.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The kind of message a molten function returns; its only known wire value is 0.
 */
public enum MessageType implements WireEnum {
    VAR_MESSAGE_TYPE_DOUBAO(0);

    /**
     * The adapter reads each constant's number through getValue.
     */
    public static final ProtoAdapter<MessageType> ADAPTER = ProtoAdapter.newEnumAdapter(MessageType.class);
    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    /**
     * Any value other than 0 returns null, so callers must handle null.
     */
    public static MessageType fromValue(int value) {
        if (value == 0) {
            return VAR_MESSAGE_TYPE_DOUBAO;
        }
        // For example, fromValue(1) yields null, not an exception.
        return null;
    }
}
