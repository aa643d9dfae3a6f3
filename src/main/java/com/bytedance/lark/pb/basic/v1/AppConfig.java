/*
 * Holds the CryptoChatState enum, whose constants each carry the number the server uses; the outer
 * class cannot be instantiated.
 */
package com.bytedance.lark.pb.basic.v1;

/** The app configuration message's enums. */
public final class AppConfig {
    private AppConfig() {
    }

    /** Whether the user may use secret (encrypted) chats. */
    public enum CryptoChatState {
        UNKNOWN(0),
        ALLOW(1),
        DENY(2);

        private final int value;

        CryptoChatState(int value) {
            this.value = value;
        }

        /**
         * Returns the wire number rather than the ordinal, even though the two coincide here.
         */
        public int getValue() {
            return value;
        }
    }
}
