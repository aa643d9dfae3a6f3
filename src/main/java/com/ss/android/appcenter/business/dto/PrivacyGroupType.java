/*
 * Gives each group type a fixed int code and maps codes back to types.
 */
package com.ss.android.appcenter.business.dto;

/** The groups of an app's onboarding privacy page: the app itself, its basic and its advanced permissions. */
public enum PrivacyGroupType {
    UNKNOWN(0),
    APPINFO(1),
    NORMALLEVEL(2),
    HIGHLEVEL(3);

    private final int value;

    PrivacyGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of the value; UNKNOWN for a value none has. */
    public static PrivacyGroupType fromValue(int value) {
        // Scans the four constants in order. An unmatched code such as 7 gives UNKNOWN, and so
        // does 0, UNKNOWN's own code.
        for (PrivacyGroupType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
