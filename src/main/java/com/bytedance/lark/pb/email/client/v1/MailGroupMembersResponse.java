/*
 * Holder that keeps its three lists by reference and has_more and page_token as given. has_more is
 * boxed, so a missing value is null rather than false.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A page of a mail group's members, managers and permission members, with the cursor of the next page. */
public final class MailGroupMembersResponse {
    public final List<MailGroupMember> members;
    public final List<MailGroupManager> managers;
    public final List<MailGroupPermissionMember> permission_members;
    /**
     * Test it with Boolean.TRUE.equals(has_more); unboxing a null value throws
     * NullPointerException.
     */
    public final Boolean has_more;
    public final String page_token;

    public MailGroupMembersResponse(List<MailGroupMember> members, List<MailGroupManager> managers,
                                    List<MailGroupPermissionMember> permission_members, Boolean has_more,
                                    String page_token) {
        this.members = members;
        this.managers = managers;
        this.permission_members = permission_members;
        this.has_more = has_more;
        this.page_token = page_token;
    }
}
