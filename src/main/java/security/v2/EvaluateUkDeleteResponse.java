/*
 * Represents a protobuf response message that declares no fields, serialized with Wire; its only
 * content is the unknown fields it was decoded with or given. As with the request type, one
 * adapter instance serves as both RAW_TYPE_ADAPTER and ADAPTER and implements the codec package's
 * RawTypeAdapter, while the builder implements RawTypeBuilder. Decoding keeps every tag as an
 * unknown field, and encoding writes those bytes back unchanged.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.RawTypeAdapter;
import codec.RawTypeBuilder;

import java.io.IOException;

import okio.ByteString;

public final class EvaluateUkDeleteResponse extends Message<EvaluateUkDeleteResponse, EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder> {
    private static final long serialVersionUID = 0L;

    /**
     * Must stay above ADAPTER, which copies this field during static initialization in textual
     * order.
     */
    public static final EvaluateUkDeleteResponseAdapter RAW_TYPE_ADAPTER = new EvaluateUkDeleteResponseAdapter();

    public static final ProtoAdapter<EvaluateUkDeleteResponse> ADAPTER = EvaluateUkDeleteResponse.RAW_TYPE_ADAPTER;

    /**
     * message的options，OptionsExt标志设为true
     */
    public static final MessageOptions MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(java.lang.Boolean.valueOf(true)).build()).build();

    public EvaluateUkDeleteResponse() {
        // A response made this way holds no bytes and encodes to an empty byte string.
        this(ByteString.EMPTY);
    }

    public EvaluateUkDeleteResponse(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder newBuilder() {
        EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder builder = new EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder();
        // Unknown fields are the only state, so copying them is all newBuilder() has to do.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return EvaluateUkDeleteResponse.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class EvaluateUkDeleteResponseBuilder extends Message.Builder<EvaluateUkDeleteResponse, EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder> implements RawTypeBuilder<EvaluateUkDeleteResponse> {
        @Override
        public EvaluateUkDeleteResponse build() {
            return new EvaluateUkDeleteResponse(super.buildUnknownFields());
        }
    }

    private static final class EvaluateUkDeleteResponseAdapter extends ProtoAdapter<EvaluateUkDeleteResponse> implements RawTypeAdapter<EvaluateUkDeleteResponse> {
        EvaluateUkDeleteResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, EvaluateUkDeleteResponse.class);
        }

        @Override
        public EvaluateUkDeleteResponse decode(ProtoReader reader) throws IOException {
            EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder builder = new EvaluateUkDeleteResponse.EvaluateUkDeleteResponseBuilder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    // With no declared fields, every tag falls to this branch and is kept raw. For
                    // example, a tag-1 string is preserved and written out again by encode().
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, EvaluateUkDeleteResponse value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(EvaluateUkDeleteResponse value) {
            // Equals the unknown byte count, which is 0 for a response built with the no-argument
            // constructor.
            return value.unknownFields().size();
        }
    }
}
