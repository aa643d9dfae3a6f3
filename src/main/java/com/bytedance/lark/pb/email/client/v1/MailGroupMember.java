/*
 * Immutable member record, built only through MailGroupMemberBuilder. The setters fill the
 * builder's nine fields, and build passes the builder to the private constructor, which copies
 * each field once. Since the record keeps the values rather than the builder, one builder can turn
 * out many members.
 */
package com.bytedance.lark.pb.email.client.v1;

/** A member of a mail group. */
public final class MailGroupMember {
    /**
     * member_id is a Long and member_biz_id a String; they are independent fields, and nothing
     * here keeps them in step.
     */
    public final Long member_id;
    public final String member_biz_id;
    public final String name;
    public final String mail_address;
    public final String avatar;
    public final Long created_timestamp_ms;
    public final Long updated_timestamp_ms;
    /**
     * Null when the builder never set it, not NORMAL; the enum supplies no default.
     */
    public final MailGroupMemberStatus status;
    public final GroupMemberType member_type;

    private MailGroupMember(MailGroupMemberBuilder builder) {
        this.member_id = builder.memberId;
        this.member_biz_id = builder.memberBizId;
        this.name = builder.name;
        this.mail_address = builder.mailAddress;
        this.avatar = builder.avatar;
        this.created_timestamp_ms = builder.createdTimestampMs;
        this.updated_timestamp_ms = builder.updatedTimestampMs;
        this.status = builder.status;
        this.member_type = builder.memberType;
    }

    /**
     * Plain mutable builder, with no validation and no synchronization; sharing one across threads
     * needs outside locking.
     */
    public static class MailGroupMemberBuilder {
        private Long memberId;
        private String memberBizId;
        private String name;
        private String mailAddress;
        private String avatar;
        private Long createdTimestampMs;
        private Long updatedTimestampMs;
        private MailGroupMemberStatus status;
        private GroupMemberType memberType;

        /**
         * Setters return this so calls chain; a later call for the same field overwrites the
         * earlier value.
         */
        public MailGroupMemberBuilder setMemberId(Long memberId) {
            this.memberId = memberId;
            return this;
        }

        public MailGroupMemberBuilder setMemberBizId(String memberBizId) {
            this.memberBizId = memberBizId;
            return this;
        }

        public MailGroupMemberBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public MailGroupMemberBuilder setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
            return this;
        }

        public MailGroupMemberBuilder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public MailGroupMemberBuilder setCreatedTimestampMs(Long createdTimestampMs) {
            this.createdTimestampMs = createdTimestampMs;
            return this;
        }

        public MailGroupMemberBuilder setUpdatedTimestampMs(Long updatedTimestampMs) {
            this.updatedTimestampMs = updatedTimestampMs;
            return this;
        }

        public MailGroupMemberBuilder setStatus(MailGroupMemberStatus status) {
            this.status = status;
            return this;
        }

        public MailGroupMemberBuilder setMemberType(GroupMemberType memberType) {
            this.memberType = memberType;
            return this;
        }

        /**
         * Copies the current values into a new member; the builder stays usable and unchanged
         * afterwards.
         */
        public MailGroupMember build() {
            return new MailGroupMember(this);
        }
    }
}
