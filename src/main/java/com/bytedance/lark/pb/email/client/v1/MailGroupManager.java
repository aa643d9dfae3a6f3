/*
 * Immutable manager record that can be made only through its builder. The private constructor
 * copies the six builder fields, so setters called after build don't alter objects already built.
 */
package com.bytedance.lark.pb.email.client.v1;

/** A manager of a mail group. */
public final class MailGroupManager {
    public final Long user_id;
    public final String display_name;
    public final String avatar;
    public final Long created_timestamp_ms;
    public final Long updated_timestamp_ms;
    /**
     * Uses the same MailGroupMemberStatus as members and permission members, so a change to that
     * enum affects all three.
     */
    public final MailGroupMemberStatus status;

    private MailGroupManager(MailGroupManagerBuilder builder) {
        this.user_id = builder.userId;
        this.display_name = builder.displayName;
        this.avatar = builder.avatar;
        this.created_timestamp_ms = builder.createdTimestampMs;
        this.updated_timestamp_ms = builder.updatedTimestampMs;
        this.status = builder.status;
    }

    /**
     * Every field starts null and stays null unless set; build checks nothing, so a manager with
     * no user_id can be made.
     */
    public static class MailGroupManagerBuilder {
        private Long userId;
        private String displayName;
        private String avatar;
        private Long createdTimestampMs;
        private Long updatedTimestampMs;
        private MailGroupMemberStatus status;

        public MailGroupManagerBuilder setUserId(Long userId) {
            this.userId = userId;
            return this;
        }

        public MailGroupManagerBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public MailGroupManagerBuilder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public MailGroupManagerBuilder setCreatedTimestampMs(Long createdTimestampMs) {
            this.createdTimestampMs = createdTimestampMs;
            return this;
        }

        public MailGroupManagerBuilder setUpdatedTimestampMs(Long updatedTimestampMs) {
            this.updatedTimestampMs = updatedTimestampMs;
            return this;
        }

        public MailGroupManagerBuilder setStatus(MailGroupMemberStatus status) {
            this.status = status;
            return this;
        }

        /**
         * Each call makes a new object from the current values; for example, set user 7, build,
         * set user 8, build gives two managers with ids 7 and 8.
         */
        public MailGroupManager build() {
            return new MailGroupManager(this);
        }
    }
}
