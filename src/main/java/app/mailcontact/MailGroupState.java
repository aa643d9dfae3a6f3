/*
 * Mutable holder for one shared mailbox, with one boxed id and three text fields, all null until
 * set.
 */
package app.mailcontact;

/** A shared mailbox as the send-as list shows it: its id, address, remark and owner's name. */
public class MailGroupState {
    /**
     * A boxed Long that is null until set. Two ids must be compared with equals, because ==
     * compares the objects.
     */
    private Long groupId;
    private String groupName;
    private String remark;
    private String ownerName;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
