package com.bytedance.lark.pb.basic.v1;

import com.bytedance.lark.pb.vote.v1.VoteContent;

/** The content of a message as the server sends it; a poll message carries its vote_content. */
public final class Content {
    public final VoteContent vote_content;

    public Content(VoteContent vote_content) {
        this.vote_content = vote_content;
    }
}
