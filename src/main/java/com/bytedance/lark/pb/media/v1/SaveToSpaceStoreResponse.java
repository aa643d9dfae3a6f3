/*
 * Carries the answer to a space store save as a Wire protobuf message holding one string, the file
 * token, under tag 1. ADAPTER decodes the reply into a Builder and then calls build().
 * newBuilder() copies the token and any unknown fields back out for edits.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** The token of the file saved to the space store. */
public final class SaveToSpaceStoreResponse extends Message<SaveToSpaceStoreResponse, SaveToSpaceStoreResponse.Builder> {
    public static final ProtoAdapter<SaveToSpaceStoreResponse> ADAPTER = ProtoAdapter.newMessageAdapter(SaveToSpaceStoreResponse.class);

    /**
     * Null when the reply leaves tag 1 out, since the builder's field starts null.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String file_token;

    public SaveToSpaceStoreResponse(String file_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.file_token = file_token;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.file_token = file_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SaveToSpaceStoreResponse, Builder> {
        public String file_token;

        public Builder fileToken(String file_token) {
            this.file_token = file_token;
            return this;
        }

        /**
         * Named as the field so Wire's reflective adapter finds a setter for it; it forwards to
         * fileToken.
         */
        public Builder file_token(String file_token) {
            return fileToken(file_token);
        }

        @Override
        public SaveToSpaceStoreResponse build() {
            return new SaveToSpaceStoreResponse(file_token, super.buildUnknownFields());
        }
    }
}
