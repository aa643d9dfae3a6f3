/*
 * Defines a Wire request carrying only the poll id, with the same shape as CloseVoteRequest.
 * ADAPTER maps tag 1 to vote_id by reflection, Builder collects the id and unknown fields, and
 * build makes the immutable request. A request built with no id writes no field at all, since a
 * null value is left out of the encoding.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** Sends a poll to its chat once more. */
public final class RetransmitVoteRequest extends Message<RetransmitVoteRequest, RetransmitVoteRequest.Builder> {
    public static final ProtoAdapter<RetransmitVoteRequest> ADAPTER = ProtoAdapter.newMessageAdapter(RetransmitVoteRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long vote_id;

    public RetransmitVoteRequest(Long vote_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.vote_id = vote_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.vote_id = vote_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<RetransmitVoteRequest, Builder> {
        /**
         * Named exactly like the message field, because the reflective adapter copies decoded
         * values into the builder field of the same name.
         */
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
        public RetransmitVoteRequest build() {
            return new RetransmitVoteRequest(vote_id, super.buildUnknownFields());
        }
    }
}
