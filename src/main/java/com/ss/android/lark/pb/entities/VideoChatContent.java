/*
 * Everything here is plain mutable data: public fields assigned directly, with no builder,
 * validation or copying, and enums whose wire numbers come back through getValue.
 */
package com.ss.android.lark.pb.entities;

import java.util.List;

/** A meeting message of a chat as the server sends it: its type and, for a meeting card, the card. */
public class VideoChatContent {
    /**
     * Null until set, as is mmeeting_card; an UNKNOWN or CALL_CARD type does not clear the card,
     * so check mtype before reading the card.
     */
    public Type mtype;
    public MeetingCard mmeeting_card;

    /** The meeting a card shows: times, host and owner, state, settings and who is in it. */
    public static class MeetingCard {
        public String mmeeting_id;
        /**
         * Fields with an initializer start at 0 or false; the rest, such as
         * mtotal_participant_num, start null, so unboxing them without a check can throw
         * NullPointerException.
         */
        public Long mend_time_ms = 0L;
        public String mhost_id;
        public ParticipantType mhost_type;
        public String mforwarder_id;
        public Boolean mis_cross_with_ka;
        public Status mstatus;
        public MeetingSource mmeeting_source;
        public Long mmeeting_sub_type;
        public String mmeet_number;
        public String mcalendar_uid;
        public String msponsor_id;
        public Long mstart_time_ms = 0L;
        public Boolean mis_locked = false;
        public Boolean mis_open_lobby = false;
        public Long mwebinar_attendee_num = 0L;
        public String mtopic;
        public Long mmax_participant_count = 0L;
        public String mowner_user_id;
        public ParticipantType mowner_type;
        /**
         * Set separately from mtotal_participant_num, and nothing here keeps this list's size and
         * that count equal.
         */
        public List<Participant> mparticipants;
        public Long mtotal_participant_num;
        public List<Long> mall_participant_tenant;
    }

    /** One person in a card's meeting. */
    public static class Participant {
        public String muser_id;
        public String mdevice_id;
        /**
         * A new participant starts as LARK_USER, with device type DEVICE_TYPE_UNKNOWN and join
         * time 0 rather than null, so an unset type reads as LARK_USER.
         */
        public ParticipantType muser_type = ParticipantType.LARK_USER;
        public Long mjoin_time_ms = 0L;
        public String mbind_id;
        public BindType mbind_type;
        public ParticipantStatus mstatus;
        public String mtenant_id;
        public TenantTag mtenant_tag;
        public Boolean mis_lark_guest = false;
        public Boolean mused_call_me;
        public DeviceType mdevice_type = DeviceType.DEVICE_TYPE_UNKNOWN;
    }

    public enum Type {
        UNKNOWN(0), MEETING_CARD(1), CALL_CARD(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Status {
        STATUS_UNKNOWN(0), JOINABLE(1), FULL(2), END(3);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MeetingSource {
        SOURCE_UNKNOWN(0), FROM_USER(1), FROM_CALENDAR(2), FROM_INTERVIEW(3);

        private final int value;

        MeetingSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ParticipantType {
        /**
         * Numbers skip from 2 to 5, so getValue and the ordinal differ for PSTN_USER, 5 against 3;
         * use getValue for the wire number.
         */
        PARTICIPANT_TYPE_UNKNOWN(0), LARK_USER(1), ROOM(2), PSTN_USER(5);

        private final int value;

        ParticipantType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BindType {
        BIND_TYPE_UNKNOWN(0), LARK(1), PSTN(2);

        private final int value;

        BindType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ParticipantStatus {
        /**
         * Five states numbered 0 to 4 in declared order, so here getValue equals the ordinal.
         */
        PARTICIPANT_STATUS_UNKNOWN(0), CALLING(1), ON_THE_CALL(2), RINGING(3), IDLE(4);

        private final int value;

        ParticipantStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TenantTag {
        /**
         * Unlike the other enums here, 0 is a real tag, STANDARD, not an unknown value.
         */
        STANDARD(0), UNDETERMINED(1), SIMPLE(2);

        private final int value;

        TenantTag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DeviceType {
        DEVICE_TYPE_UNKNOWN(0), DESKTOP(1), MOBILE(2), WEB(3);

        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
