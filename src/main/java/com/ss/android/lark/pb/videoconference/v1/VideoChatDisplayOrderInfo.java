/*
 * Holds one server push about video order: an action, a page of users, and paging and sequence
 * numbers. All of these stay null until set.
 */
package com.ss.android.lark.pb.videoconference.v1;

import java.util.List;

/** The host's order of the participants' videos, one page of it, as the server pushes it. */
public class VideoChatDisplayOrderInfo {
    public Action action;
    public List<ByteviewUser> order_list;
    public Integer share_stream_insert_position;
    public Long version_id;
    public Integer index_begin;
    public Long host_sync_seq_id;
    public Boolean has_more;

    /** What the push asks, by the server's number. */
    public enum Action {
        /**
         * Each constant keeps its wire number, which getValue returns; for example, HOST_STOP_SYNC
         * gives 2.
         */
        UNKNOWN(0), HOST_SYNC(1), HOST_STOP_SYNC(2);

        private final int value;

        Action(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
