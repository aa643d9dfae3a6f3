package com.bytedance.ee.bear.contract;

/** The documents' signed-in account, under the name the owner transfer looks up; the same as {@link AccountProvider}. */
public interface AccountManager extends AccountProvider {
}
