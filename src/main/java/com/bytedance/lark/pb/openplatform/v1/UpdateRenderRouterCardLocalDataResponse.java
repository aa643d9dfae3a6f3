/*
 * Carries the reply to a card local data update as a Wire protobuf message whose single field, tag
 * 1, is itself a message, Inner, holding the version and JSON string. Decoding goes from outer to
 * inner: the outer ADAPTER reads tag 1 through Inner's ADAPTER, named in the field's annotation.
 * Each level fills its own Builder before build(). newBuilder() on either level copies its fields
 * and unknown fields, so a changed copy can be built.
 */
package com.bytedance.lark.pb.openplatform.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** The answer to a card local data update: the local data kept (its version and JSON). */
public final class UpdateRenderRouterCardLocalDataResponse
        extends Message<UpdateRenderRouterCardLocalDataResponse, UpdateRenderRouterCardLocalDataResponse.Builder> {
    public static final ProtoAdapter<UpdateRenderRouterCardLocalDataResponse> ADAPTER =
            ProtoAdapter.newMessageAdapter(UpdateRenderRouterCardLocalDataResponse.class);

    /**
     * The adapter is named by a string holding the nested class's binary name, with $. Renaming
     * Inner or its ADAPTER breaks decoding at runtime.
     */
    @WireField(tag = 1, adapter = "com.bytedance.lark.pb.openplatform.v1.UpdateRenderRouterCardLocalDataResponse$Inner#ADAPTER")
    public final Inner inner;

    public UpdateRenderRouterCardLocalDataResponse(Inner inner, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.inner = inner;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies the reference to Inner, not the object. Inner's fields are final, so neither side
        // can change it through the other.
        builder.inner = inner;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<UpdateRenderRouterCardLocalDataResponse, Builder> {
        public Inner inner;

        public Builder inner(Inner inner) {
            this.inner = inner;
            return this;
        }

        @Override
        public UpdateRenderRouterCardLocalDataResponse build() {
            return new UpdateRenderRouterCardLocalDataResponse(inner, super.buildUnknownFields());
        }
    }

    /** The card's local data after the update. */
    public static final class Inner extends Message<Inner, Inner.Builder> {
        public static final ProtoAdapter<Inner> ADAPTER = ProtoAdapter.newMessageAdapter(Inner.class);

        /**
         * Tags 1 and 2 count within Inner only and do not clash with the outer message's tag 1.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String version;

        @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String json_data;

        public Inner(String version, String json_data, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.version = version;
            this.json_data = json_data;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.version = version;
            builder.json_data = json_data;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public static final class Builder extends Message.Builder<Inner, Builder> {
            public String version;
            public String json_data;

            public Builder version(String version) {
                this.version = version;
                return this;
            }

            /**
             * Named as the field, json_data, so Wire's reflective adapter finds the setter it
             * looks up for each field.
             */
            public Builder json_data(String json_data) {
                this.json_data = json_data;
                return this;
            }

            @Override
            public Inner build() {
                return new Inner(version, json_data, super.buildUnknownFields());
            }
        }
    }
}
