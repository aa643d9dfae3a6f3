/*
 * Immutable holder for a poll's tally as the vote response carries it: the counts and the flag are
 * boxed and may be null, while both lists are never null.
 */
package com.bytedance.lark.pb.vote.v1;

import java.util.Collections;
import java.util.List;

/** The voting state of a poll: who may vote, who did, and the current user's choices. */
public final class VotedInfo {
    public final Long vote_id;
    public final Integer voter_number;
    public final Integer voted_number;
    public final Boolean is_voted;
    public final List<Long> voted_indexes;
    public final List<VotedIndexInfo> voted_index_info;

    public VotedInfo(Long vote_id, Integer voter_number, Integer voted_number, Boolean is_voted,
                     List<Long> voted_indexes, List<VotedIndexInfo> voted_index_info) {
        this.vote_id = vote_id;
        this.voter_number = voter_number;
        this.voted_number = voted_number;
        this.is_voted = is_voted;
        // Null lists become empty ones so callers can iterate without checks; given lists are kept
        // as is, not copied.
        this.voted_indexes = voted_indexes != null ? voted_indexes : Collections.emptyList();
        this.voted_index_info = voted_index_info != null ? voted_index_info : Collections.emptyList();
    }
}
