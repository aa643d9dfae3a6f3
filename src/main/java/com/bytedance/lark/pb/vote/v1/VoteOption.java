/*
 * Holds one option's text as given, possibly null.
 */
package com.bytedance.lark.pb.vote.v1;

/** One option of a poll: its text. */
public final class VoteOption {
    public final String content;

    public VoteOption(String content) {
        this.content = content;
    }
}
