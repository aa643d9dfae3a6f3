/*
 * A mutable result holder filled through its setters. success and departmentNotAllowed are
 * primitives that read false until set, while the three maps and the list stay null until set. The
 * maps key every entry by a Long id, so a lookup needs a Long key; an int key autoboxes to Integer
 * and never matches.
 */
package account2;

import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem;

import java.util.List;
import java.util.Map;

/** The result of a mail group check or update: whether it succeeded, the existing members by member id, and the managers at their limit. */
public class GroupMemberResult {
    private boolean success;
    private boolean departmentNotAllowed;
    /**
     * Managers map to MemberAvatarItem values, while the other two maps hold
     * MailContactGroupMember, so code that walks all three cannot treat them alike.
     */
    private Map<Long, MemberAvatarItem> existedManagers;
    private Map<Long, MailContactGroupMember> existedMembers;
    private Map<Long, MailContactGroupMember> existedPermissionMembers;
    /**
     * A list rather than a map, so checking one manager against it means a scan.
     */
    private List<MemberAvatarItem> reachLimitManagers;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isDepartmentNotAllowed() {
        return departmentNotAllowed;
    }

    public void setDepartmentNotAllowed(boolean departmentNotAllowed) {
        this.departmentNotAllowed = departmentNotAllowed;
    }

    public Map<Long, MemberAvatarItem> getExistedManagers() {
        return existedManagers;
    }

    public void setExistedManagers(Map<Long, MemberAvatarItem> existedManagers) {
        this.existedManagers = existedManagers;
    }

    public Map<Long, MailContactGroupMember> getExistedMembers() {
        return existedMembers;
    }

    public void setExistedMembers(Map<Long, MailContactGroupMember> existedMembers) {
        this.existedMembers = existedMembers;
    }

    public Map<Long, MailContactGroupMember> getExistedPermissionMembers() {
        return existedPermissionMembers;
    }

    public void setExistedPermissionMembers(Map<Long, MailContactGroupMember> existedPermissionMembers) {
        this.existedPermissionMembers = existedPermissionMembers;
    }

    public List<MemberAvatarItem> getReachLimitManagers() {
        return reachLimitManagers;
    }

    public void setReachLimitManagers(List<MemberAvatarItem> reachLimitManagers) {
        this.reachLimitManagers = reachLimitManagers;
    }
}
