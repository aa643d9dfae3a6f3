/*
 * Defines a protobuf message type with no declared fields, built on the Wire runtime. Any field
 * found on the wire is kept as raw unknown-field bytes, and encoding writes those bytes back
 * unchanged. A builder produces instances, and one shared adapter decodes, encodes and sizes them;
 * each instance hands that adapter to its superclass so serialization goes through it.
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

public final class PointcutsRequest extends Message<PointcutsRequest, PointcutsRequest.PointcutsRequestBuilder> {
    /**
     * Concrete adapter instance; ADAPTER below points at this same object, typed only as the
     * general ProtoAdapter.
     */
    public static final PointcutsRequestAdapter RAW_TYPE_ADAPTER = new PointcutsRequestAdapter();

    public static final ProtoAdapter<PointcutsRequest> ADAPTER = RAW_TYPE_ADAPTER;

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2()
            .c(new OptionsExt.OptionsExtBuilder().enabled(Boolean.TRUE).build()).build();

    private static final long serialVersionUID = 0L;

    /**
     * An empty message: with no unknown fields it encodes to zero bytes.
     */
    public PointcutsRequest() {
        this(ByteString.EMPTY);
    }

    public PointcutsRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public PointcutsRequest.PointcutsRequestBuilder newBuilder() {
        // The builder starts with this message's unknown fields, so calling build() on it without
        // edits gives back the same content.
        PointcutsRequest.PointcutsRequestBuilder builder = new PointcutsRequest.PointcutsRequestBuilder();
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        String className = PointcutsRequest.class.getName();
        // Prints only the class name and the hash in hex, never any field content.
        return "" + className + '@' + Integer.toHexString(this.hashCode()) + "";
    }

    public static final class PointcutsRequestBuilder extends Message.Builder<PointcutsRequest, PointcutsRequest.PointcutsRequestBuilder> implements RawTypeBuilder<PointcutsRequest> {
        @Override
        public PointcutsRequest build() {
            return new PointcutsRequest(super.buildUnknownFields());
        }
    }

    private static final class PointcutsRequestAdapter extends ProtoAdapter<PointcutsRequest> implements RawTypeAdapter<PointcutsRequest> {
        @Override
        public PointcutsRequest decode(ProtoReader reader) throws IOException {
            PointcutsRequest.PointcutsRequestBuilder builder = new PointcutsRequest.PointcutsRequestBuilder();
            // The token from beginMessage must be handed back to endMessage when nextTag reports
            // -1, which marks the end of this message's bytes.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Every field of this message is kept as an unknown field.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                ProtoAdapter<?> protoAdapter = fieldEncoding.rawProtoAdapter();
                Object value = protoAdapter.decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
        }

        @Override
        public void encode(ProtoWriter writer, PointcutsRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PointcutsRequest value) {
            // The size is just the stored unknown bytes, because encode writes nothing else; for
            // example one unknown varint field 3 with value 1 takes 2 bytes, a one-byte key plus a
            // one-byte value.
            return value.unknownFields().size();
        }

        PointcutsRequestAdapter() {
            // Declared LENGTH_DELIMITED because a message nested in another is written as a
            // length-prefixed record.
            super(FieldEncoding.LENGTH_DELIMITED, PointcutsRequest.class);
        }
    }
}
