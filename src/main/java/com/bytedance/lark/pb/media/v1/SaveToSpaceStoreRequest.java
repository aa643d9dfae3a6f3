/*
 * Carries a request to save a file to the space store as a Wire protobuf message with six fields,
 * tags 1 to 6. Code that edits a message gets a RequestBuilder2 from newBuilder(), while ADAPTER
 * fills the empty nested Builder instead. Builder inherits every field, setter and build(), so
 * both paths end in the same constructor. Unknown fields ride along from the decoded bytes through
 * newBuilder() to the next encoding.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** Saves a file to the space store, under a parent node. */
public final class SaveToSpaceStoreRequest extends Message<SaveToSpaceStoreRequest, SaveToSpaceStoreRequest.RequestBuilder2> {
    /**
     * Its tags and adapter strings are read by reflection. Renaming a field, a builder member or
     * the SourceType adapter therefore breaks decoding at runtime, not at compile time.
     */
    public static final ProtoAdapter<SaveToSpaceStoreRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SaveToSpaceStoreRequest.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String file_name;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String parent_node;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String type;

    /**
     * Tag 5 holds source_type here, while the nut store request uses tag 3; each message numbers
     * its fields on its own, and a tag must not change once peers use it.
     */
    @WireField(tag = 5, adapter = "com.bytedance.lark.pb.basic.v1.Message$SourceType#ADAPTER")
    public final com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String own_type;

    public SaveToSpaceStoreRequest(String name, String file_name, String parent_node, String type, com.bytedance.lark.pb.basic.v1.Message.SourceType source_type, String own_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.file_name = file_name;
        this.parent_node = parent_node;
        this.type = type;
        this.source_type = source_type;
        this.own_type = own_type;
    }

    @Override
    public RequestBuilder2 newBuilder() {
        // The copy is a RequestBuilder2, not the Builder subclass, and both build the same
        // message.
        RequestBuilder2 builder = new RequestBuilder2();
        builder.name = name;
        builder.file_name = file_name;
        builder.parent_node = parent_node;
        builder.type = type;
        builder.source_type = source_type;
        builder.own_type = own_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Not final, so the Builder below can extend it. Its setters return this as RequestBuilder2,
     * which for a Builder is still that Builder.
     */
    public static class RequestBuilder2 extends Message.Builder<SaveToSpaceStoreRequest, RequestBuilder2> {
        public String name;
        public String file_name;
        public String parent_node;
        public String type;
        public com.bytedance.lark.pb.basic.v1.Message.SourceType source_type;
        public String own_type;

        public RequestBuilder2 name(String name) {
            this.name = name;
            return this;
        }

        public RequestBuilder2 fileName(String file_name) {
            this.file_name = file_name;
            return this;
        }

        public RequestBuilder2 parentNode(String parent_node) {
            this.parent_node = parent_node;
            return this;
        }

        public RequestBuilder2 type(String type) {
            this.type = type;
            return this;
        }

        public RequestBuilder2 sourceType(com.bytedance.lark.pb.basic.v1.Message.SourceType source_type) {
            this.source_type = source_type;
            return this;
        }

        public RequestBuilder2 ownType(String own_type) {
            this.own_type = own_type;
            return this;
        }

        /**
         * These snake_case setters match the field names, which Wire's adapter uses to find one
         * builder method per field; each forwards to its camelCase twin.
         */
        public RequestBuilder2 file_name(String file_name) {
            return fileName(file_name);
        }

        public RequestBuilder2 parent_node(String parent_node) {
            return parentNode(parent_node);
        }

        public RequestBuilder2 source_type(com.bytedance.lark.pb.basic.v1.Message.SourceType source_type) {
            return sourceType(source_type);
        }

        public RequestBuilder2 own_type(String own_type) {
            return ownType(own_type);
        }

        @Override
        public SaveToSpaceStoreRequest build() {
            return new SaveToSpaceStoreRequest(name, file_name, parent_node, type, source_type, own_type, super.buildUnknownFields());
        }
    }

    /** The builder under the name the wire runtime looks it up by. */
    public static final class Builder extends RequestBuilder2 {
    }
}
