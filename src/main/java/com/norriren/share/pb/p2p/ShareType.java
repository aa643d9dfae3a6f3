/*
 * Wire enum of share kinds, each paired with its protobuf number from 0 to 4. The adapter encodes
 * by getValue, and fromValue maps numbers back.
 */
package com.norriren.share.pb.p2p;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/** What a peer-to-peer session shares: a 1:1 meeting, a screen cast to a box or a room, or a relay. */
public enum ShareType implements WireEnum {
    emUnknown(0),
    emMeeting1v1(1),
    emShareToBox(2),
    emShareToRoom(3),
    emRelay(4);

    public static final ProtoAdapter<ShareType> ADAPTER = ProtoAdapter.newEnumAdapter(ShareType.class);
    private final int value;

    ShareType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ShareType fromValue(int value) {
        for (ShareType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // A number with no constant, such as 5, gives null.
        return null;
    }
}
