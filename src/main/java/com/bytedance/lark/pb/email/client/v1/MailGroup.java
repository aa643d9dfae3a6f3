/*
 * Immutable holder of one mail group's fields, with two nested enums that map the group's state
 * and send permission to fixed int codes. All fields are boxed and set straight from the
 * constructor, so any of them may be null. Only PermissionType can turn an int back into a
 * constant.
 */
package com.bytedance.lark.pb.email.client.v1;

/** A mail group (one address that reaches all its members), as the server sends it. */
public final class MailGroup {
    public final Long group_id;
    public final String display_name;
    public final String mail_address;
    public final String description;
    public final Status status;
    public final PermissionType permission_type;
    public final Long created_timestamp_ms;
    public final Long updated_timestamp_ms;
    public final String index_str;
    public final Boolean include_external;
    public final Boolean include_company;

    public MailGroup(Long group_id, String display_name, String mail_address, String description, Status status,
                     PermissionType permission_type, Long created_timestamp_ms, Long updated_timestamp_ms,
                     String index_str, Boolean include_external, Boolean include_company) {
        this.group_id = group_id;
        this.display_name = display_name;
        this.mail_address = mail_address;
        this.description = description;
        this.status = status;
        this.permission_type = permission_type;
        this.created_timestamp_ms = created_timestamp_ms;
        this.updated_timestamp_ms = updated_timestamp_ms;
        this.index_str = index_str;
        this.include_external = include_external;
        this.include_company = include_company;
    }

    /** Whether the group is in use. */
    public enum Status {
        /**
         * Each constant's int code is fixed in its declaration; reordering the constants leaves
         * getValue unchanged, but changing a number changes what it maps to.
         */
        NORMAL(0),
        DELETED(1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Who may send mail to the group; CUSTOM_MEMBERS are the group's permission members. */
    public enum PermissionType {
        /**
         * Codes start at 1, so fromValue(0) finds nothing and returns null.
         */
        ANYONE(1),
        TENANT_MEMBERS(2),
        GROUP_MEMBERS(3),
        CUSTOM_MEMBERS(4);

        private final int value;

        PermissionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this value, or null for a value this client doesn't know. */
        public static PermissionType fromValue(int value) {
            // Linear scan over the four constants: for example, fromValue(3) returns GROUP_MEMBERS
            // and fromValue(5) returns null, so callers must check the result.
            for (PermissionType type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }
}
