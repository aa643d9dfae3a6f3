/*
 * Holds the notes link plus the running and the paused agenda item, each null when absent.
 */
package com.ss.android.lark.pb.videoconference.v1;

/** A meeting's notes as the meeting server sends them: the document, the running and the paused agenda. */
public class NotesInfo {
    public String notes_url;
    public AgendaInfo activating_agenda;
    public PausedAgenda paused_agenda;
}
