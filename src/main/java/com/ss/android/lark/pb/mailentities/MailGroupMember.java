/*
 * Plain mutable member record: public fields with no builder or checks, all null until set, and
 * enums whose wire numbers come from getValue.
 */
package com.ss.android.lark.pb.mailentities;

/** A member of a mail group, in the mail entities' messages. */
public class MailGroupMember {
    public Long mmember_id;
    public String mmember_biz_id;
    public String mname;
    public String mmail_address;
    public String mavatar;
    public Long mcreated_timestamp_ms;
    public Long mupdated_timestamp_ms;
    public Status mstatus;
    public MemberType mmember_type;

    /** Whether the member is still a valid account. */
    public enum Status {
        /**
         * NORMAL is 0 and DELETED is 1, so a member whose status is null is neither.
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

    /** What the member is: a user, a department, another mail group or an outside address. */
    public enum MemberType {
        /**
         * Numbering starts at 1; no constant has 0, so there is no unknown member type.
         */
        USER(1),
        DEPARTMENT(2),
        MAIL_GROUP(3),
        EXTERNAL_ADDRESS(4);

        private final int value;

        MemberType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
