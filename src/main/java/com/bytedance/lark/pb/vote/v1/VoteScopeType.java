package com.bytedance.lark.pb.vote.v1;

/** Where a poll lives. */
public enum VoteScopeType {
    IM_CHAT
}
