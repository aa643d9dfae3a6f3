/*
 * Holds an agenda id and a paused time, both null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A paused agenda item as the meeting server sends it: its id and when it was paused. */
public class PausedAgenda {
    public String agenda_id;
    public Long relative_paused_time;
}
