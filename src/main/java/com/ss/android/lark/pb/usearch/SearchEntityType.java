/*
 * Maps search entity kinds to the server's integer codes in both directions: getValue gives a
 * kind's code, and fromValue finds the kind for a code.
 */
package com.ss.android.lark.pb.usearch;

/** The kinds of entity a search asks the server for and its results carry (the server's numbering). */
public enum SearchEntityType {
    UNKNOWN(0),
    USER(1),
    BOT(2),
    GROUP_CHAT(3),
    CRYPTO_P2P_CHAT(4),
    MESSAGE(5),
    /**
     * Code 6 is skipped, so fromValue(6) returns null.
     */
    DOC(7),
    WIKI(8),
    APP(9),
    ONCALL(10),
    THREAD(11),
    QA_CARD(12),
    URL(13),
    DEPARTMENT(14),
    PANO(15),
    SLASH_COMMAND(16),
    SECTION(17),
    RESOURCE(18),
    CUSTOMIZATION(19),
    FACILITY(20),
    MAIL_CONTACT(21),
    CHAMELEON(22),
    BANNER(23),
    WIKI_SPACE(24),
    SHIELD_P2P_CHAT(25),
    USER_GROUP(26),
    USER_GROUP_ASSIGN(27),
    MESSAGE_FILE(28),
    CALENDAR_EVENT(29),
    EMAIL(30),
    MAIL_USER(31),
    NEW_USER_GROUP(32),
    MAX(33);

    private final int value;

    SearchEntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of the given number, or null for a number no type has. */
    public static SearchEntityType fromValue(int value) {
        // Scans every constant in declaration order, and values() copies the array on each call;
        // 17 gives SECTION, 33 gives MAX, and 34 gives null.
        for (SearchEntityType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
