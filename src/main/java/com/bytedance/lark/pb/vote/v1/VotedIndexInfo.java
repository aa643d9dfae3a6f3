/*
 * One option's tally; index and count may be null, users never is.
 */
package com.bytedance.lark.pb.vote.v1;

import java.util.Collections;
import java.util.List;

/** The votes of one option: its index, how many chose it and the ids of those who did. */
public final class VotedIndexInfo {
    public final Integer index;
    public final Integer count;
    public final List<Long> users;

    public VotedIndexInfo(Integer index, Integer count, List<Long> users) {
        this.index = index;
        this.count = count;
        // A null list becomes an empty one; a given list is kept as is, not copied.
        this.users = users != null ? users : Collections.emptyList();
    }
}
