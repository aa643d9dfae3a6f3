/*
 * The request is built only through its Builder. The three lists start empty and the set methods
 * replace them, while groupId is a public field set directly. build then passes everything to the
 * private constructor.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.ArrayList;
import java.util.List;

/** Asks which of the given managers, members and permission members a mail group already holds. */
public final class MailCheckGroupMemberExistenceRequest {
    public final Long group_id;
    public final List<MailGroupManager> managers;
    public final List<MailGroupMember> members;
    public final List<MailGroupPermissionMember> permission_members;

    /**
     * Takes the builder's lists by reference, not as copies, so changing a list after build also
     * changes the request.
     */
    private MailCheckGroupMemberExistenceRequest(Builder builder) {
        this.group_id = builder.groupId;
        this.managers = builder.managers;
        this.members = builder.members;
        this.permission_members = builder.permissionMembers;
    }

    public static class Builder {
        /**
         * groupId has no setter: callers assign it directly, and it stays null if never set.
         */
        public Long groupId;
        private List<MailGroupManager> managers = new ArrayList<>();
        private List<MailGroupMember> members = new ArrayList<>();
        private List<MailGroupPermissionMember> permissionMembers = new ArrayList<>();

        /**
         * Replaces the whole list; passing null makes the request's managers null.
         */
        public Builder setManagers(List<MailGroupManager> managers) {
            this.managers = managers;
            return this;
        }

        public Builder setMembers(List<MailGroupMember> members) {
            this.members = members;
            return this;
        }

        public Builder setPermissionMembers(List<MailGroupPermissionMember> permissionMembers) {
            this.permissionMembers = permissionMembers;
            return this;
        }

        public MailCheckGroupMemberExistenceRequest build() {
            return new MailCheckGroupMemberExistenceRequest(this);
        }
    }
}
