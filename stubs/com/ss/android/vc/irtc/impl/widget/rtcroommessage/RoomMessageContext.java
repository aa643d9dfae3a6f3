// Stand-in for the RTC engine's interface types (com.ss.android.vc.irtc): no engine is here.
package com.ss.android.vc.irtc.impl.widget.rtcroommessage;

/** Which module a room message belongs to: its first byte. */
public enum RoomMessageContext {
    VC_DEFAULT(0),
    VC_P2P(1);

    private final int value;

    RoomMessageContext(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
