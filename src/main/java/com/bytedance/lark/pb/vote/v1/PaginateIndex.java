/*
 * Pairs a chat id with the Paginate page wanted there, as a Wire message nested inside
 * GetVotedIndexInfoRequest. Its paginate field is itself a message, written through
 * Paginate.ADAPTER as a length-delimited field under tag 2. Builder and newBuilder copy both
 * fields and the unknown fields across.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** The page of voters asked for in one chat. */
public final class PaginateIndex extends Message<PaginateIndex, PaginateIndex.Builder> {
    public static final ProtoAdapter<PaginateIndex> ADAPTER = ProtoAdapter.newMessageAdapter(PaginateIndex.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long chat_id;

    @WireField(tag = 2, adapter = "com.bytedance.lark.pb.vote.v1.Paginate#ADAPTER")
    public final Paginate paginate;

    public PaginateIndex(Long chat_id, Paginate paginate, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chat_id = chat_id;
        this.paginate = paginate;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.chat_id = chat_id;
        // Passes the same Paginate object to the builder; Paginate's fields are final, so the two
        // cannot drift apart.
        builder.paginate = paginate;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<PaginateIndex, Builder> {
        public Long chat_id;
        public Paginate paginate;

        public Builder chatId(Long chat_id) {
            this.chat_id = chat_id;
            return this;
        }

        public Builder chat_id(Long chat_id) {
            // Same as chatId: the snake_case form matches the field name, and the camelCase form
            // is the usual builder style.
            return chatId(chat_id);
        }

        public Builder paginate(Paginate paginate) {
            this.paginate = paginate;
            return this;
        }

        @Override
        public PaginateIndex build() {
            return new PaginateIndex(chat_id, paginate, super.buildUnknownFields());
        }
    }
}
