/*
 * Models a Wire message with two string fields, tags 1 and 2, whose ADAPTER Wire derives from the
 * @WireField annotations. newBuilder() and Builder.build() round-trip an instance: both fields and
 * the unknown fields are copied to the builder and back, so bytes for tags this class does not
 * know survive re-encoding.
 */
package com.bytedance.lark.pb.statistics.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** A tracking event that the Rust SDK pushes: its key and its params (a JSON object's text). */
public final class Track extends Message<Track, Track.Builder> {
    public static final ProtoAdapter<Track> ADAPTER = ProtoAdapter.newMessageAdapter(Track.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String key;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String params;

    public Track(String key, String params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.params = params;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = key;
        builder.params = params;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<Track, Builder> {
        public String key;
        public String params;

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        @Override
        public Track build() {
            // Either field may be null when its setter was never called, because build() checks
            // neither field.
            return new Track(key, params, super.buildUnknownFields());
        }
    }
}
