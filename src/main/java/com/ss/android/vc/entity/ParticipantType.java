/*
 * Maps participant kinds to their wire numbers and back: getNumber gives a kind's number, and
 * forNumber finds a kind by checking every constant in turn.
 */
package com.ss.android.vc.entity;

/** What kind of participant a meeting member is, with its wire number. */
public enum ParticipantType {
    LARK_USER(1);

    private final int number;

    ParticipantType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The type of that wire number, or null for a number this build doesn't know. */
    public static ParticipantType forNumber(int number) {
        for (ParticipantType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }

    /**
     * Overloads the enum's own valueOf(String) with a lookup by number: 1 gives LARK_USER, and any
     * other number gives null.
     */
    public static ParticipantType valueOf(int number) {
        return forNumber(number);
    }
}
