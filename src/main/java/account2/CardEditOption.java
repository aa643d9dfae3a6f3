/*
 * A mutable holder of one mail account's contact options, filled through its setters. Until they
 * are set, the object references stay null, the counts read 0 and mainAccount reads false.
 */
package account2;

import com.ss.android.lark.mail.impl.entity.UserType;

/** One mail account's contacts as the contacts page offers it: the address (or a label), the account, its user type and counts. */
public class CardEditOption {
    private String address;
    private String accountId;
    private UserType userType;
    /**
     * The totals are primitive longs, so an option whose counts were never set reads 0. That looks
     * the same as an account with no name cards or groups.
     */
    private long namecardTotalCount;
    private long mailGroupTotalCount;
    /**
     * Also primitive, so an unset value reads false.
     */
    private boolean mainAccount;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public long getNamecardTotalCount() {
        return namecardTotalCount;
    }

    public void setNamecardTotalCount(long namecardTotalCount) {
        this.namecardTotalCount = namecardTotalCount;
    }

    public long getMailGroupTotalCount() {
        return mailGroupTotalCount;
    }

    public void setMailGroupTotalCount(long mailGroupTotalCount) {
        this.mailGroupTotalCount = mailGroupTotalCount;
    }

    public boolean isMainAccount() {
        return mainAccount;
    }

    public void setMainAccount(boolean mainAccount) {
        this.mainAccount = mainAccount;
    }
}
