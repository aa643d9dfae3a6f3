/*
 * Holds a mail group's detail as filled through its setters: the group, three counts and three
 * lists, all null until set.
 */
package account2;

import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroup;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem;

import java.util.List;

/** A mail group's detail: the group, its counts, and the first page of its members, managers and permission members. */
public class MailGroupDetailInfo {
    private MailContactGroup mailGroup;
    /**
     * The counts are boxed Long, so null means never set and stays distinct from 0. Unboxing a
     * null count into long throws NullPointerException, so readers check for null first.
     */
    private Long memberCount;
    private Long managerCount;
    private Long permissionMemberCount;
    /**
     * Nothing ties a list's size to its count, because the setters take each one separately. For
     * example, memberCount may be 120 while members holds 20.
     */
    private List<MailContactGroupMember> members;
    /**
     * Managers are held as MemberAvatarItem, unlike members and permissionMembers, which are
     * MailContactGroupMember.
     */
    private List<MemberAvatarItem> managers;
    private List<MailContactGroupMember> permissionMembers;

    public MailContactGroup getMailGroup() {
        return mailGroup;
    }

    public void setMailGroup(MailContactGroup mailGroup) {
        this.mailGroup = mailGroup;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    public Long getManagerCount() {
        return managerCount;
    }

    public void setManagerCount(Long managerCount) {
        this.managerCount = managerCount;
    }

    public Long getPermissionMemberCount() {
        return permissionMemberCount;
    }

    public void setPermissionMemberCount(Long permissionMemberCount) {
        this.permissionMemberCount = permissionMemberCount;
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
