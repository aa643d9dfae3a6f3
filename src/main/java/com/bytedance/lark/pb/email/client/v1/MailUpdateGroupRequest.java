/*
 * Plain request made through its builder: the setters fill the group id, description, permission
 * type and six added or deleted lists, and build passes the builder to the private constructor.
 * Unlike the Wire requests, no list is copied, so the request gets the builder's own list objects.
 * Items added to a list after build show up in the request, and two builds from one builder share
 * their lists.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.ArrayList;
import java.util.List;

/** Changes a mail group: its description, who may send to it, and the members, managers and permission members added or deleted. */
public final class MailUpdateGroupRequest {
    public final Long group_id;
    /**
     * Like group_id and permission_type, null unless the builder set it.
     */
    public final String description;
    public final MailGroup.PermissionType permission_type;
    public final List<MailGroupMember> added_members;
    public final List<MailGroupMember> deleted_members;
    public final List<MailGroupManager> added_manager_members;
    public final List<MailGroupManager> deleted_manager_members;
    public final List<MailGroupPermissionMember> added_permission_members;
    public final List<MailGroupPermissionMember> deleted_permission_members;

    private MailUpdateGroupRequest(MailUpdateGroupRequestBuilder builder) {
        this.group_id = builder.groupId;
        this.description = builder.description;
        this.permission_type = builder.permissionType;
        // Takes the builder's list object itself, so later use of the builder changes what this
        // request holds.
        this.added_members = builder.addedMembers;
        this.deleted_members = builder.deletedMembers;
        this.added_manager_members = builder.addedManagerMembers;
        this.deleted_manager_members = builder.deletedManagerMembers;
        this.added_permission_members = builder.addedPermissionMembers;
        this.deleted_permission_members = builder.deletedPermissionMembers;
    }

    public static class MailUpdateGroupRequestBuilder {
        private Long groupId;
        private String description;
        private MailGroup.PermissionType permissionType;
        /**
         * Each list starts empty, so an unset list gives an empty list, not null; only a setter
         * given null makes it null.
         */
        private List<MailGroupMember> addedMembers = new ArrayList<>();
        private List<MailGroupMember> deletedMembers = new ArrayList<>();
        private List<MailGroupManager> addedManagerMembers = new ArrayList<>();
        private List<MailGroupManager> deletedManagerMembers = new ArrayList<>();
        private List<MailGroupPermissionMember> addedPermissionMembers = new ArrayList<>();
        private List<MailGroupPermissionMember> deletedPermissionMembers = new ArrayList<>();

        public MailUpdateGroupRequestBuilder setGroupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        public MailUpdateGroupRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Any of the four types may be given; nothing here ties the permission member lists to
         * CUSTOM_MEMBERS.
         */
        public MailUpdateGroupRequestBuilder setPermissionType(MailGroup.PermissionType permissionType) {
            this.permissionType = permissionType;
            return this;
        }

        /**
         * Replaces the whole list with the caller's object, which the built request then shares;
         * for example, passing a list of 3 members and adding a 4th after build leaves the request
         * with 4.
         */
        public MailUpdateGroupRequestBuilder setAddedMembers(List<MailGroupMember> addedMembers) {
            this.addedMembers = addedMembers;
            return this;
        }

        public MailUpdateGroupRequestBuilder setDeletedMembers(List<MailGroupMember> deletedMembers) {
            this.deletedMembers = deletedMembers;
            return this;
        }

        public MailUpdateGroupRequestBuilder setAddedManagerMembers(List<MailGroupManager> addedManagerMembers) {
            this.addedManagerMembers = addedManagerMembers;
            return this;
        }

        public MailUpdateGroupRequestBuilder setDeletedManagerMembers(List<MailGroupManager> deletedManagerMembers) {
            this.deletedManagerMembers = deletedManagerMembers;
            return this;
        }

        public MailUpdateGroupRequestBuilder setAddedPermissionMembers(List<MailGroupPermissionMember> addedPermissionMembers) {
            this.addedPermissionMembers = addedPermissionMembers;
            return this;
        }

        public MailUpdateGroupRequestBuilder setDeletedPermissionMembers(List<MailGroupPermissionMember> deletedPermissionMembers) {
            this.deletedPermissionMembers = deletedPermissionMembers;
            return this;
        }

        /**
         * Nothing is checked: a null group id, or the same member in both the added and deleted
         * lists, goes through as given.
         */
        public MailUpdateGroupRequest build() {
            return new MailUpdateGroupRequest(this);
        }
    }
}
