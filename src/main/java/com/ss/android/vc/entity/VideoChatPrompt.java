/*
 * Both classes implement Serializable, so a prompt can be serialized whole together with its
 * nested calendar prompt; the fields are public and unchecked, and calendarStartPrompt is null
 * until set.
 */
package com.ss.android.vc.entity;

import java.io.Serializable;

/** A prompt the server pushes about a meeting; the calendar start prompt says an event's meeting begins. */
public class VideoChatPrompt implements Serializable {
    public String promptId;
    public CalendarStartPrompt calendarStartPrompt;

    /** An event's meeting is starting: the event, its topic and start time, and the meeting to join. */
    public static class CalendarStartPrompt implements Serializable {
        public String uniqueId;
        public String topic;
        public long startTime;
        public String meetingNumber;
    }
}
