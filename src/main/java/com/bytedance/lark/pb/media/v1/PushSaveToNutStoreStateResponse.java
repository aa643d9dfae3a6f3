/*
 * Defines a Wire protobuf push message with a message id at tag 1 and a SaveState at tag 2.
 * ADAPTER encodes and decodes it, and any wire fields it does not declare are kept as
 * unknownFields. newBuilder copies a message, unknown fields included, into a Builder, and build
 * makes a new immutable message from the builder's values.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** The push that tells how saving a message's file to the nut store goes. */
public final class PushSaveToNutStoreStateResponse extends Message<PushSaveToNutStoreStateResponse, PushSaveToNutStoreStateResponse.Builder> {
    public static final ProtoAdapter<PushSaveToNutStoreStateResponse> ADAPTER = ProtoAdapter.newMessageAdapter(PushSaveToNutStoreStateResponse.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String message_id;

    /**
     * This field is decoded through SaveState.ADAPTER, which is named here by a string that must
     * match that enum's class.
     */
    @WireField(tag = 2, adapter = "com.bytedance.lark.pb.media.v1.SaveState#ADAPTER")
    public final SaveState state;

    public PushSaveToNutStoreStateResponse(String message_id, SaveState state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message_id = message_id;
        this.state = state;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.message_id = message_id;
        builder.state = state;
        // Carrying the unknown fields over keeps them in any message rebuilt from this builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<PushSaveToNutStoreStateResponse, Builder> {
        public String message_id;
        public SaveState state;

        public Builder messageId(String message_id) {
            this.message_id = message_id;
            return this;
        }

        public Builder state(SaveState state) {
            this.state = state;
            return this;
        }

        /**
         * An alias for messageId, so both names set the same field.
         */
        public Builder message_id(String message_id) {
            return messageId(message_id);
        }

        @Override
        public PushSaveToNutStoreStateResponse build() {
            // Passes the builder's two fields and its gathered unknown fields to the public
            // constructor, which stores them unchanged.
            return new PushSaveToNutStoreStateResponse(message_id, state, super.buildUnknownFields());
        }
    }
}
