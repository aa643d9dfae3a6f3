/*
 * Wire enum with a single constant numbered 0. `fromValue` maps 0 to it and returns null for every
 * other number, and `ADAPTER` is built from the enum class.
 */
package velnomex.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SupportFeedType implements WireEnum {
    VAR_SUPPORT_FEED_TYPE_DOUBAO_CUSTOM(0);
    
    public static final ProtoAdapter<SupportFeedType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(SupportFeedType.class);
    }

    private SupportFeedType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    public static SupportFeedType fromValue(int value) {
        if (value == 0) {
            return VAR_SUPPORT_FEED_TYPE_DOUBAO_CUSTOM;
        }
        return null;
    }
}
