/*
 * Stores its three values as given: the list by reference, has_more as a Boolean that may be null,
 * and index_token unchecked, so an empty or null token is possible.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A page of shared mailboxes: the accounts, whether more follow, and the cursor of the next page. */
public final class MailSharedEmailAccountsResponse {
    public final List<SharedEmailAccount> accounts;
    public final Boolean has_more;
    public final String index_token;

    public MailSharedEmailAccountsResponse(List<SharedEmailAccount> accounts, Boolean has_more, String index_token) {
        this.accounts = accounts;
        this.has_more = has_more;
        this.index_token = index_token;
    }
}
