/*
 * Holds four feature switches for a calendar meeting, each a Status that is null until assigned,
 * which differs from STATUS_UNKNOWN.
 */
package com.ss.android.lark.pb.videochat_calendar;

/** The AI features of a calendar event's meeting as the server sends them. */
public class CalendarIntelligentMeetingSetting {
    public Status mgenerate_meeting_summary_in_minutes;
    public Status mgenerate_meeting_summary_in_docs;
    public Status mchat_with_ai_in_meeting;
    public Status mai_view;

    /** Whether a feature is on; the numbers are those of the program's FeatureStatus. */
    public enum Status {
        STATUS_UNKNOWN(0), ON(1), OFF(2);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Gives the constant's code, which equals ordinal() only because the constants are
         * declared in code order from 0 to 2.
         */
        public int getValue() {
            return value;
        }
    }
}
