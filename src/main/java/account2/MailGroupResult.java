/*
 * A mutable page holder filled through its setters. Every field, hasMore included, is null until
 * set.
 */
package account2;

import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem;

import java.util.List;

/** A page of a mail group's members, managers and permission members, whether more follow, and the cursor of the next page. */
public class MailGroupResult {
    /**
     * A null here unboxes with a NullPointerException. Boolean.TRUE.equals(getHasMore()) is the
     * form that treats null as no more pages.
     */
    private Boolean hasMore;
    /**
     * Kept as given. The matching cursor in MailGroupPermission is named indexToken instead.
     */
    private String pageToken;
    private List<MailContactGroupMember> members;
    /**
     * Managers come as MemberAvatarItem and the other two lists as MailContactGroupMember,
     * matching the same-named fields of MailGroupDetailInfo.
     */
    private List<MemberAvatarItem> managers;
    private List<MailContactGroupMember> permissionMembers;

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public List<MailContactGroupMember> getMembers() {
        return members;
    }

    public void setMembers(List<MailContactGroupMember> members) {
        this.members = members;
    }

    public List<MemberAvatarItem> getManagers() {
        return managers;
    }

    public void setManagers(List<MemberAvatarItem> managers) {
        this.managers = managers;
    }

    public List<MailContactGroupMember> getPermissionMembers() {
        return permissionMembers;
    }

    public void setPermissionMembers(List<MailContactGroupMember> permissionMembers) {
        this.permissionMembers = permissionMembers;
    }
}
