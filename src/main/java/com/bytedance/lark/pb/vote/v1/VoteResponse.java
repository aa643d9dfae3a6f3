/*
 * Wire protobuf message carrying one VotedInfo under tag 1. Wire builds ADAPTER from the
 * @WireField annotations, and voted_info is encoded with the adapter named there. newBuilder
 * copies both the field and the unknown fields, so a message decoded with tags this build does not
 * know keeps them through a rebuild.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** The answer to a vote: the poll's voting state after it. */
public final class VoteResponse extends Message<VoteResponse, VoteResponse.Builder> {
    public static final ProtoAdapter<VoteResponse> ADAPTER = ProtoAdapter.newMessageAdapter(VoteResponse.class);

    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.vote.v1.VoteAdapters#VOTED_INFO")
    public final VotedInfo voted_info;

    public VoteResponse(VotedInfo voted_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.voted_info = voted_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.voted_info = voted_info;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<VoteResponse, Builder> {
        public VotedInfo voted_info;

        public Builder votedInfo(VotedInfo voted_info) {
            this.voted_info = voted_info;
            return this;
        }

        /**
         * Same setter as votedInfo, under the field's own name.
         */
        public Builder voted_info(VotedInfo voted_info) {
            return votedInfo(voted_info);
        }

        @Override
        public VoteResponse build() {
            // buildUnknownFields carries over whatever unknown fields the builder gathered, such
            // as those copied in by newBuilder.
            return new VoteResponse(voted_info, super.buildUnknownFields());
        }
    }
}
