/*
 * Keeps the caller's list by reference, with no copy and no null check, so an empty or null list
 * passes through.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The mail groups that the user manages. */
public final class MailManagedGroupsResponse {
    public final List<MailGroup> group_list;

    public MailManagedGroupsResponse(List<MailGroup> group_list) {
        this.group_list = group_list;
    }
}
