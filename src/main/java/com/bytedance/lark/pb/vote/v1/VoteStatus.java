/*
 * Plain enum with no wire numbers or adapter, unlike VoteScopeType.
 */
package com.bytedance.lark.pb.vote.v1;

/** Whether a poll still takes votes. */
public enum VoteStatus {
    OPEN,
    CLOSE
}
