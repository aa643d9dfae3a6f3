/*
 * Holds a shared mailbox's user id, address, display name and token, each stored as given by the
 * constructor.
 */
package com.bytedance.lark.pb.email.client.v1;

/** A shared mailbox that the user may send from. */
public final class SharedEmailAccount {
    public final Long user_id;
    public final String email_address;
    public final String access_token;
    public final String email_name;

    /**
     * No field is checked or defaulted, so a null id stays null.
     */
    public SharedEmailAccount(Long user_id, String email_address, String access_token, String email_name) {
        this.user_id = user_id;
        this.email_address = email_address;
        this.access_token = access_token;
        this.email_name = email_name;
    }
}
