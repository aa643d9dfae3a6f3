/*
 * Defines a Wire message with no declared fields, so every field it is decoded with lands in
 * unknownFields. newBuilder copies those into a builder and build hands them back, which keeps a
 * decoded answer's content when it is re-encoded.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** The answer to sending a poll again: nothing beyond success. */
public final class RetransmitVoteResponse extends Message<RetransmitVoteResponse, RetransmitVoteResponse.Builder> {
    public static final ProtoAdapter<RetransmitVoteResponse> ADAPTER = ProtoAdapter.newMessageAdapter(RetransmitVoteResponse.class);

    public RetransmitVoteResponse(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<RetransmitVoteResponse, Builder> {

        @Override
        public RetransmitVoteResponse build() {
            return new RetransmitVoteResponse(super.buildUnknownFields());
        }
    }
}
