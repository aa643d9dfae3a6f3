/*
 * Pairs a phone line's bound user id with its BindType in an immutable value; BindType maps wire
 * numbers in both directions.
 */
package com.ss.android.vc.entity;

/** How a participant's phone line is tied to them: the user it is bound to, and how. */
public final class PSTNInfo {
    /**
     * Both fields are final and set only by the constructor, so an instance never changes; either
     * field may be null.
     */
    private final String bindUserId;
    private final BindType bindType;

    public PSTNInfo(String bindUserId, BindType bindType) {
        this.bindUserId = bindUserId;
        this.bindType = bindType;
    }

    /** The user this phone line is bound to; null when it is bound to none. */
    public String getBindUserId() { return bindUserId; }

    public BindType getBindType() { return bindType; }

    public enum BindType {
        UNKNOWN(0), LARK(1), PSTN(2);

        private final int value;

        BindType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The bind type of number value; UNKNOWN for a number it doesn't know. */
        public static BindType valueOf(int value) {
            // An unknown number, such as 3, falls back to UNKNOWN, which is also number 0.
            for (BindType type : values()) {
                if (type.value == value) return type;
            }
            return UNKNOWN;
        }
    }
}
