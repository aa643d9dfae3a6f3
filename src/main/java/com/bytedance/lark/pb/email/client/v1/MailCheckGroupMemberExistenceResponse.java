/*
 * Holds the three lists of found entries exactly as given, with no copies and no null defaults,
 * mirroring the request's three lists.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** Those of the asked managers, members and permission members that the group already holds. */
public final class MailCheckGroupMemberExistenceResponse {
    public final List<MailGroupManager> existed_managers;
    public final List<MailGroupMember> existed_members;
    public final List<MailGroupPermissionMember> existed_permission_members;

    /**
     * Any of the lists may be null, so callers should check each one before iterating.
     */
    public MailCheckGroupMemberExistenceResponse(List<MailGroupManager> existed_managers,
                                                 List<MailGroupMember> existed_members,
                                                 List<MailGroupPermissionMember> existed_permission_members) {
        this.existed_managers = existed_managers;
        this.existed_members = existed_members;
        this.existed_permission_members = existed_permission_members;
    }
}
