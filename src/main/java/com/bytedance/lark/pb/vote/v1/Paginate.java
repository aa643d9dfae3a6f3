/*
 * Defines a two-field Wire message for one page: a 64-bit offset and a 32-bit count, both null
 * when absent. The builder sets them, build attaches the collected unknown fields, and newBuilder
 * copies a page back for editing. ADAPTER reads and writes it by reflection over the @WireField
 * tags.
 */
package com.bytedance.lark.pb.vote.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/** A page of a list: where it starts and how many entries it holds. */
public final class Paginate extends Message<Paginate, Paginate.Builder> {
    public static final ProtoAdapter<Paginate> ADAPTER = ProtoAdapter.newMessageAdapter(Paginate.class);

    /**
     * offset is INT64 and count is INT32, so the builder takes a Long and an Integer; a null in
     * either one is simply left off the wire.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long offset;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer count;

    public Paginate(Long offset, Integer count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.offset = offset;
        this.count = count;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.offset = offset;
        builder.count = count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Paginate, Builder> {
        public Long offset;
        public Integer count;

        public Builder offset(Long offset) {
            this.offset = offset;
            return this;
        }

        public Builder count(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public Paginate build() {
            return new Paginate(offset, count, super.buildUnknownFields());
        }
    }
}
