/*
 * An immutable holder for a message's poll or task content; either field may be null, and the
 * one-argument constructor leaves the task content null.
 */
package com.bytedance.lark.pb.basic.v1;

import com.bytedance.lark.pb.vote.v1.VoteContent;

/**
 * The content of a message as the server sends it; a poll message carries its vote_content, a task
 * card its todo_operation_content.
 */
public final class Content {
    public final VoteContent vote_content;
    public final TodoOperationContent todo_operation_content;

    public Content(VoteContent vote_content) {
        this(vote_content, null);
    }

    public Content(VoteContent vote_content, TodoOperationContent todo_operation_content) {
        this.vote_content = vote_content;
        this.todo_operation_content = todo_operation_content;
    }
}
