/*
 * Groups nested holders, one for each kind of in-meeting news, inside a class that has no state of
 * its own. NotesInfo joins a notes URL with the active AgendaInfo and a PausedAgenda. The
 * recording, screen-share and transcription holders each keep one enum state, and the remaining
 * holders carry no fields. Each holder is a mutable bean whose fields stay null until set, and no
 * holder checks its fields against another's.
 */
package com.ss.android.vc.entity;

/** What changes inside a running meeting, one holder for each kind of news. */
public class InMeetingData {
    /**
     * An agenda item's state. Every field is a boxed number or a reference, so null means the
     * value was never set, which is not the same as zero.
     */
    public static class AgendaInfo {
        /** The state of an agenda item, with its wire number. */
        public enum Status {
            /**
             * This is the only constant, so fromValue returns UNKNOWN for every number, 0
             * included.
             */
            UNKNOWN(0);

            private final int number;

            Status(int number) { this.number = number; }

            public int getNumber() { return number; }

            /** The status of that wire number; UNKNOWN for one this build doesn't know. */
            public static Status fromValue(int value) {
                // A linear scan of values(), which returns a fresh copy of the constant array on
                // each call.
                for (Status status : values()) {
                    if (status.number == value) return status;
                }
                return UNKNOWN;
            }
        }
        private String agendaId;
        /**
         * This is a boxed Long; unboxing it into a long while it is still unset throws
         * NullPointerException.
         */
        private Long duration;
        private Status status;
        private Long relativeActivatedTime;
        private String title;
        private Long realEndTime;
        private Long suiteVersion;
        public String getAgendaId() { return agendaId; }
        public void setAgendaId(String agendaId) { this.agendaId = agendaId; }
        public Long getDuration() { return duration; }
        public void setDuration(Long duration) { this.duration = duration; }
        public Status getStatus() { return status; }
        public void setStatus(Status status) { this.status = status; }
        public Long getRelativeActivatedTime() { return relativeActivatedTime; }
        public void setRelativeActivatedTime(Long relativeActivatedTime) { this.relativeActivatedTime = relativeActivatedTime; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public Long getRealEndTime() { return realEndTime; }
        public void setRealEndTime(Long realEndTime) { this.realEndTime = realEndTime; }
        public Long getSuiteVersion() { return suiteVersion; }
        public void setSuiteVersion(Long suiteVersion) { this.suiteVersion = suiteVersion; }
    }

    /**
     * Where an agenda item stopped: its id and its relative pause time, both null until set.
     */
    public static class PausedAgenda {
        private String agendaId;
        private Long relativePausedTime;
        public String getAgendaId() { return agendaId; }
        public void setAgendaId(String agendaId) { this.agendaId = agendaId; }
        public Long getRelativePausedTime() { return relativePausedTime; }
        public void setRelativePausedTime(Long relativePausedTime) { this.relativePausedTime = relativePausedTime; }
    }

    /**
     * agendaInfo and pausedAgenda can both be set at the same time. Nothing here keeps them apart
     * or checks that their agenda ids match.
     */
    public static class NotesInfo {
        private String noteUrl;
        private AgendaInfo agendaInfo;
        private PausedAgenda pausedAgenda;
        public String getNoteUrl() { return noteUrl; }
        public void setNoteUrl(String noteUrl) { this.noteUrl = noteUrl; }
        public AgendaInfo getAgendaInfo() { return agendaInfo; }
        public void setAgendaInfo(AgendaInfo agendaInfo) { this.agendaInfo = agendaInfo; }
        public PausedAgenda getPausedAgenda() { return pausedAgenda; }
        public void setPausedAgenda(PausedAgenda pausedAgenda) { this.pausedAgenda = pausedAgenda; }
    }

    public static class RecordMeetingData {
        /**
         * No constant carries a number, so ordinal() is the only index; NONE comes first at 0.
         */
        public enum RecordingStatus { NONE, MEETING_RECORD_INITIALIZING, MEETING_RECORDING, LOCAL_RECORDING, MULTI_RECORDING }
        private RecordingStatus recordingStatus;
        public RecordingStatus getRecordingStatus() { return recordingStatus; }
        public void setRecordingStatus(RecordingStatus recordingStatus) { this.recordingStatus = recordingStatus; }
    }

    public static class ScreenSharedData {
        /**
         * A new ScreenSharedData holds null here until a setter picks one of the two modes.
         */
        public enum SketchTransferMode { BY_DATA, BY_VIDEO }
        private SketchTransferMode sketchTransferMode;
        public SketchTransferMode getSketchTransferMode() { return sketchTransferMode; }
        public void setSketchTransferMode(SketchTransferMode sketchTransferMode) { this.sketchTransferMode = sketchTransferMode; }
    }

    public static class TranscribeStatusData {
        /**
         * TRANSCRIPT_NONE is ordinal 0, but a new TranscribeStatusData holds null, not
         * TRANSCRIPT_NONE.
         */
        public enum Status { TRANSCRIPT_NONE, TRANSCRIPT_INITIALIZING, TRANSCRIPT_ING }
        private Status status;
        public Status getStatus() { return status; }
        public void setStatus(Status status) { this.status = status; }
    }

    /**
     * This holder and the ones below it declare no members. An instance tells only which kind of
     * news it stands for, through its type.
     */
    public static class CountDownInfo {
    }

    public static class CyteVanData {
    }

    public static class DoubaoConversationInfo {
    }

    public static class HostTransferredData {
    }

    public static class LiveMeetingData {
    }

    public static class MeetingDataForRoom {
    }

    public static class MyAIQuickActionsData {
    }

    public static class RollCallInfo {
    }

    public static class RoomMeetingData {
    }

    public static class SubtitleStatusData {
    }
}
