package com.bytedance.ee.bear.contract;

/** The documents' signed-in account, under the name the account manager's callers use; the same as {@link AccountProvider}. */
public interface AccountManager2 extends AccountProvider {
}
