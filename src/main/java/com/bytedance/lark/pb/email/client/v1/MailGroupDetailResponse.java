/*
 * Plain holder that stores every argument as given: lists by reference, and counts as boxed Longs
 * that may be null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A mail group with its counts and the first page of its members, managers and permission members. */
public final class MailGroupDetailResponse {
    public final MailGroup mail_group;
    /**
     * The counts are separate values, not list sizes, so member_count may be larger than
     * members.size().
     */
    public final Long member_count;
    public final Long manager_count;
    public final Long permission_member_count;
    public final List<MailGroupMember> members;
    public final List<MailGroupManager> manager_members;
    public final List<MailGroupPermissionMember> permission_members;

    public MailGroupDetailResponse(MailGroup mail_group, Long member_count, Long manager_count,
                                   Long permission_member_count, List<MailGroupMember> members,
                                   List<MailGroupManager> manager_members,
                                   List<MailGroupPermissionMember> permission_members) {
        this.mail_group = mail_group;
        this.member_count = member_count;
        this.manager_count = manager_count;
        this.permission_member_count = permission_member_count;
        // Stored without copying, so whoever built the list can still change what this response
        // shows.
        this.members = members;
        this.manager_members = manager_members;
        this.permission_members = permission_members;
    }
}
