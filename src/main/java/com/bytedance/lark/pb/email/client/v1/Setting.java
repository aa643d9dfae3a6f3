/*
 * Acts only as a holder for the UserType enum. Its private constructor means no Setting object is
 * ever made.
 */
package com.bytedance.lark.pb.email.client.v1;

/** The mail settings' message; the client reads its account user types. */
public final class Setting {
    private Setting() {
    }

    /** How a mail account is served: by the product's own mail server, a third-party client, or not set up yet. */
    public enum UserType {
        /**
         * Each constant keeps its own number, which getValue returns.
         */
        LARK_SERVER(0),
        OAUTH_CLIENT(1),
        NEW_USER(2),
        NO_PRIMARY_ADDRESS_USER(3);

        private final int value;

        UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
