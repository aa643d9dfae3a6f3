/*
 * Defines a Wire protobuf message with three fields at tags 1 to 3: name, source_type and type.
 * ADAPTER encodes and decodes the message from its WireField annotations. Any fields on the wire
 * that the class does not declare are kept as unknownFields, so decoding and then re-encoding
 * keeps them. A message is immutable: newBuilder copies it into a Builder with public fields, and
 * build makes a new message from those fields.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Asks for the preview URL of a nut store file. */
public final class GetNutStoreFilePreviewUrlRequest extends Message<GetNutStoreFilePreviewUrlRequest, GetNutStoreFilePreviewUrlRequest.Builder> {
    /**
     * Wire builds this adapter by reflection over the annotated fields. The constructor passes it
     * to the Message base class.
     */
    public static final ProtoAdapter<GetNutStoreFilePreviewUrlRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetNutStoreFilePreviewUrlRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    /**
     * The adapter for this field is named by a string that points to the nested SourceType enum's
     * ADAPTER, so the string must match that enum's class and field.
     */
    @WireField(tag = 2, adapter = "com.bytedance.lark.pb.basic.v1.Message$SourceType#ADAPTER")
    public final com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String type;

    public GetNutStoreFilePreviewUrlRequest(String name, com.bytedance.lark.pb.basic.v1.Message.SourceType source_type, String type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.source_type = source_type;
        this.type = type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.source_type = source_type;
        builder.type = type;
        // Copying the unknown fields as well means a message rebuilt from this builder still
        // carries the fields this class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<GetNutStoreFilePreviewUrlRequest, Builder> {
        public String name;
        public com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;
        public String type;

        public Builder name(String name) {
            this.name = name;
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
         * A second name for sourceType, so both spellings set the same field.
         */
        public Builder source_type(com.bytedance.lark.pb.basic.v1.Message.SourceType source_type) {
            return sourceType(source_type);
        }

        @Override
        public GetNutStoreFilePreviewUrlRequest build() {
            // buildUnknownFields gathers the unknown fields added to this builder and hands them
            // to the new message, together with the three declared values.
            return new GetNutStoreFilePreviewUrlRequest(name, source_type, type, super.buildUnknownFields());
        }
    }
}
