/*
 * Defines an empty Wire message: it declares no fields and only keeps whatever unknown fields it
 * was decoded with. ADAPTER decodes any bytes into one, and newBuilder and build pass those
 * unknown fields through unchanged.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** The answer to closing a poll: nothing beyond success. */
public final class CloseVoteResponse extends Message<CloseVoteResponse, CloseVoteResponse.Builder> {
    public static final ProtoAdapter<CloseVoteResponse> ADAPTER = ProtoAdapter.newMessageAdapter(CloseVoteResponse.class);

    public CloseVoteResponse(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<CloseVoteResponse, Builder> {

        @Override
        public CloseVoteResponse build() {
            // buildUnknownFields gathers the fields added to the builder, so a response that is
            // decoded and rebuilt still carries them.
            return new CloseVoteResponse(super.buildUnknownFields());
        }
    }
}
