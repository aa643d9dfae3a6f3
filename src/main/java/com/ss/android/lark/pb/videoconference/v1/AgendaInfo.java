/*
 * Holds one agenda item's id, title, status and times, all null until set. Its nested enum pairs
 * each state with the number the server uses.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A meeting notes' agenda item as the meeting server sends it. */
public class AgendaInfo {
    /** The state of an agenda item, with its wire value. */
    public enum Status {
        /**
         * This is the only constant, with wire number 0.
         */
        UNKNOWN(0);

        private final int value;

        Status(int value) { this.value = value; }

        /**
         * Returns the number given in the constant's declaration.
         */
        public int getValue() { return value; }
    }

    public String agenda_id;
    public Long duration;
    public Status status;
    public Long relative_activated_time;
    public String title;
    public Long real_end_time;
    public Long suite_version;
}
