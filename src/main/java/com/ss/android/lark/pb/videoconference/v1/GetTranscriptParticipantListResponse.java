/*
 * Pairs a meeting id with a list of participant records. Each record holds a user, and a PstnInfo
 * only for one who dialled in.
 */
package com.ss.android.lark.pb.videoconference.v1;

import java.util.List;

/** The server's answer listing the participants of a meeting's transcript. */
public class GetTranscriptParticipantListResponse {
    public List<TranscriptUserInfo> user_info_list;
    public String meeting_id;

    /** A participant of the transcript: the meeting user, and the phone line for one who dialled in. */
    public static class TranscriptUserInfo {
        public ByteviewUser user;
        /**
         * Null unless the participant joined by phone.
         */
        public PstnInfo pstn_info;
    }
}
