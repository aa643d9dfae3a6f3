/*
 * Holds one entry per mail account, each stored as given with no checks or defaults. Unlike some
 * responses in this program, a null meta list stays null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The contact folders of each of the user's mail accounts, with their namecard and mail group counts. */
public final class GetMailContactMetaResponse {
    public final List<MailContactMeta> meta;

    public GetMailContactMetaResponse(List<MailContactMeta> meta) {
        this.meta = meta;
    }

    /** One mail account's contacts: its address, user type (a Setting.UserType value) and counts. */
    public static final class MailContactMeta {
        public final String account_id;
        public final String address;
        /**
         * This is kept as a raw Integer, not an enum, so any number the server sends is preserved
         * as is.
         */
        public final Integer user_type;
        public final Long name_card_total_count;
        public final Long mail_group_total_count;
        /**
         * Boxed like the counts, so it may be null as well as true or false.
         */
        public final Boolean is_main_account;

        public MailContactMeta(String account_id, String address, Integer user_type, Long name_card_total_count,
                               Long mail_group_total_count, Boolean is_main_account) {
            this.account_id = account_id;
            this.address = address;
            this.user_type = user_type;
            this.name_card_total_count = name_card_total_count;
            this.mail_group_total_count = mail_group_total_count;
            this.is_main_account = is_main_account;
        }
    }
}
