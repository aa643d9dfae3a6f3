/*
 * Defines a Wire message with one field, the poll id, which is null when not set. ADAPTER is built
 * by reflection from the @WireField annotations: decoding fills a Builder and calls build, while
 * newBuilder goes the other way when a request is copied or edited.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** Closes a poll: no more votes are taken. */
public final class CloseVoteRequest extends Message<CloseVoteRequest, CloseVoteRequest.Builder> {
    public static final ProtoAdapter<CloseVoteRequest> ADAPTER = ProtoAdapter.newMessageAdapter(CloseVoteRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long vote_id;

    public CloseVoteRequest(Long vote_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vote_id = vote_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vote_id = vote_id;
        // Carries fields that were decoded but are not declared here into the builder, so a
        // rebuilt request still writes them back out.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<CloseVoteRequest, Builder> {
        public Long vote_id;

        public Builder voteId(Long vote_id) {
            this.vote_id = vote_id;
            return this;
        }

        public Builder vote_id(Long vote_id) {
            return voteId(vote_id);
        }

        // Getter and setter pairs, so that Kotlin callers may set these as properties.
        public Long getVoteId() {
            return vote_id;
        }

        public void setVoteId(Long vote_id) {
            this.vote_id = vote_id;
        }

        @Override
        public CloseVoteRequest build() {
            // The reflective adapter calls this after every decode as well as callers, so anything
            // added here runs on each decoded request too.
            return new CloseVoteRequest(vote_id, super.buildUnknownFields());
        }
    }
}
