/*
 * Carries the result of a mail group update back to the client: a code that tells whether the
 * update worked or why it did not, and a list of managers. Both fields are stored as given, so
 * either may be null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The result of a mail group update: its code and the managers who manage as many groups as they may. */
public final class MailUpdateGroupResponse {
    public final UpdateMailGroupCode code;
    public final List<MailGroupManager> reach_limit_managers;

    public MailUpdateGroupResponse(UpdateMailGroupCode code, List<MailGroupManager> reach_limit_managers) {
        this.code = code;
        this.reach_limit_managers = reach_limit_managers;
    }

    public enum UpdateMailGroupCode {
        /**
         * Each constant keeps its own number, which getValue returns.
         */
        SUCCESS(0),
        MANAGER_REACH_LIMIT(1),
        CAN_NOT_USE_DEPARTMENT_AS_MEMBER(2);

        private final int value;

        UpdateMailGroupCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
