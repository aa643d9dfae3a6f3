package com.bytedance.ee.bear.contract;

/** The documents' signed-in account, under the name its callers look up; the same as {@link AccountProvider}. */
public interface AccountManager extends AccountProvider {
}
