/*
 * Holds a poll message's fields exactly as passed, with nulls kept, except options: a null list
 * becomes an empty one, so callers can loop over options without a null check. The list given is
 * kept, not copied, so later changes to it show through.
 */
package com.bytedance.lark.pb.vote.v1;

import java.util.Collections;
import java.util.List;

/** A poll message as the server sends it. */
public final class VoteContent {
    public final Long uuid;
    public final String topic;
    /**
     * The pick limits are stored unchecked; nothing here ensures that min_pick_num is at most
     * max_pick_num or that either fits the number of options.
     */
    public final Integer min_pick_num;
    public final Integer max_pick_num;
    public final VoteStatus status;
    public final Long initiator;
    /** True when who voted for what is shown. */
    public final Boolean is_public;
    public final String scope_id;
    public final VoteScopeType scope_type;
    public final Integer container_type;
    public final List<VoteOption> options;

    public VoteContent(Long uuid, String topic, Integer min_pick_num, Integer max_pick_num, VoteStatus status,
                       Long initiator, Boolean is_public, String scope_id, VoteScopeType scope_type,
                       Integer container_type, List<VoteOption> options) {
        this.uuid = uuid;
        this.topic = topic;
        this.min_pick_num = min_pick_num;
        this.max_pick_num = max_pick_num;
        this.status = status;
        this.initiator = initiator;
        this.is_public = is_public;
        this.scope_id = scope_id;
        this.scope_type = scope_type;
        this.container_type = container_type;
        this.options = options != null ? options : Collections.emptyList();
    }
}
