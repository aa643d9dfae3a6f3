/*
 * Defines a Wire protobuf message that carries one string, url, at tag 1. ADAPTER encodes and
 * decodes it, keeping any undeclared wire fields as unknownFields. newBuilder copies url and those
 * fields into a Builder, and build makes a new immutable message from them.
 */
package com.bytedance.lark.pb.media.v1;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** The preview URL of a nut store file. */
public final class GetNutStoreFilePreviewUrlResponse extends Message<GetNutStoreFilePreviewUrlResponse, GetNutStoreFilePreviewUrlResponse.Builder> {
    public static final ProtoAdapter<GetNutStoreFilePreviewUrlResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetNutStoreFilePreviewUrlResponse.class);

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public GetNutStoreFilePreviewUrlResponse(String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        // Without this step, a message rebuilt from the builder would drop the fields this class
        // does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<GetNutStoreFilePreviewUrlResponse, Builder> {
        public String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public GetNutStoreFilePreviewUrlResponse build() {
            // The url stays null if it was never set.
            return new GetNutStoreFilePreviewUrlResponse(url, super.buildUnknownFields());
        }
    }
}
