/*
 * A mutable holder for one page of shared mailboxes, filled through its setters. All three fields
 * are null until set.
 */
package account2;

import app.mailcontact.MailGroupState;

import java.util.List;

/** A page of the shared mailboxes the user may send from, whether more follow, and the cursor of the next page. */
public class MailGroupPermission {
    /**
     * A boxed Boolean that may be null. Using a null value directly in a Java if throws
     * NullPointerException, so compare with Boolean.TRUE.
     */
    private Boolean hasMore;
    private String indexToken;
    private List<MailGroupState> accounts;

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getIndexToken() {
        return indexToken;
    }

    public void setIndexToken(String indexToken) {
        this.indexToken = indexToken;
    }

    public List<MailGroupState> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<MailGroupState> accounts) {
        this.accounts = accounts;
    }
}
