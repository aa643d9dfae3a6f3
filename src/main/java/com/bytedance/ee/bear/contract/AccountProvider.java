package com.bytedance.ee.bear.contract;

/** The documents' signed-in account. */
public interface AccountProvider {
    Account getAccount();

    /** A signed-in account: its tenant and user ids (null when nobody is signed in). */
    final class Account {
        public final String tenantId;
        public final String uid;

        public Account(String tenantId, String uid) {
            this.tenantId = tenantId;
            this.uid = uid;
        }
    }
}
