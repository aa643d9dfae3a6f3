/*
 * Carries one request to save a file to the nut store as a Wire protobuf message, with a name,
 * token, source type and type each under its own tag. ADAPTER encodes and decodes it by reflecting
 * on the @WireField fields. Decoding fills the nested Builder and then calls build() to make the
 * immutable message. newBuilder() goes the other way: it copies every field and the unknown fields
 * into a fresh Builder, so a changed copy can be built.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Saves a file to the nut store. */
public final class SaveToNutStoreRequest extends Message<SaveToNutStoreRequest, SaveToNutStoreRequest.Builder> {
    /**
     * Built by reflection when the class loads, so the tags and adapter strings are read at
     * runtime. A wrong adapter string fails then, not at compile time.
     */
    public static final ProtoAdapter<SaveToNutStoreRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SaveToNutStoreRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String token;

    /**
     * SourceType is named in full because Message in this file already means Wire's base class.
     */
    @WireField(tag = 3, adapter = "com.bytedance.lark.pb.basic.v1.Message$SourceType#ADAPTER")
    public final com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String type;

    public SaveToNutStoreRequest(String name, String token, com.bytedance.lark.pb.basic.v1.Message.SourceType source_type, String type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.token = token;
        this.source_type = source_type;
        this.type = type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.token = token;
        builder.source_type = source_type;
        builder.type = type;
        // Keeps the fields this version could not read, so re-encoding a copy still writes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SaveToNutStoreRequest, Builder> {
        public String name;
        public String token;
        public com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;
        public String type;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder sourceType(com.bytedance.lark.pb.basic.v1.Message.SourceType source_type) {
            this.source_type = source_type;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * A setter named exactly as the field, since Wire's reflective adapter looks one up by
         * that name; it forwards to sourceType.
         */
        public Builder source_type(com.bytedance.lark.pb.basic.v1.Message.SourceType source_type) {
            return sourceType(source_type);
        }

        @Override
        public SaveToNutStoreRequest build() {
            return new SaveToNutStoreRequest(name, token, source_type, type, super.buildUnknownFields());
        }
    }
}
