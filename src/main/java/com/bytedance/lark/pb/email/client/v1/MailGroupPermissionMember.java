/*
 * Immutable record of one permission member, made through MailGroupPermissionMemberBuilder; build
 * hands the builder to the private constructor, which copies the eight fields. Its fields match
 * MailGroupMember's, except that it has display_name in place of name and no mail_address, so the
 * two types can't be swapped without mapping fields.
 */
package com.bytedance.lark.pb.email.client.v1;

/** One who may send mail to a group whose permission type is CUSTOM_MEMBERS. */
public final class MailGroupPermissionMember {
    public final Long member_id;
    public final String member_biz_id;
    public final String display_name;
    public final String avatar;
    public final Long created_timestamp_ms;
    public final Long updated_timestamp_ms;
    /**
     * Same status enum as members and managers; null when never set.
     */
    public final MailGroupMemberStatus status;
    public final GroupMemberType member_type;

    private MailGroupPermissionMember(MailGroupPermissionMemberBuilder builder) {
        this.member_id = builder.memberId;
        this.member_biz_id = builder.memberBizId;
        this.display_name = builder.displayName;
        this.avatar = builder.avatar;
        this.created_timestamp_ms = builder.createdTimestampMs;
        this.updated_timestamp_ms = builder.updatedTimestampMs;
        this.status = builder.status;
        this.member_type = builder.memberType;
    }

    /**
     * All fields start null; nothing is required before build, and no field is checked.
     */
    public static class MailGroupPermissionMemberBuilder {
        private Long memberId;
        private String memberBizId;
        private String displayName;
        private String avatar;
        private Long createdTimestampMs;
        private Long updatedTimestampMs;
        private MailGroupMemberStatus status;
        private GroupMemberType memberType;

        /**
         * Chains by returning this; a second call for the same field replaces the first.
         */
        public MailGroupPermissionMemberBuilder setMemberId(Long memberId) {
            this.memberId = memberId;
            return this;
        }

        public MailGroupPermissionMemberBuilder setMemberBizId(String memberBizId) {
            this.memberBizId = memberBizId;
            return this;
        }

        public MailGroupPermissionMemberBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public MailGroupPermissionMemberBuilder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public MailGroupPermissionMemberBuilder setCreatedTimestampMs(Long createdTimestampMs) {
            this.createdTimestampMs = createdTimestampMs;
            return this;
        }

        public MailGroupPermissionMemberBuilder setUpdatedTimestampMs(Long updatedTimestampMs) {
            this.updatedTimestampMs = updatedTimestampMs;
            return this;
        }

        public MailGroupPermissionMemberBuilder setStatus(MailGroupMemberStatus status) {
            this.status = status;
            return this;
        }

        /**
         * Stores the type unchanged; null is accepted.
         */
        public MailGroupPermissionMemberBuilder setMemberType(GroupMemberType memberType) {
            this.memberType = memberType;
            return this;
        }

        /**
         * Makes a new record on each call, copied from the builder's values at that moment, so
         * later setter calls don't reach it.
         */
        public MailGroupPermissionMember build() {
            return new MailGroupPermissionMember(this);
        }
    }
}
