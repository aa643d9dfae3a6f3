/*
 * Defines a message with no declared fields and converts it to and from the protobuf wire format
 * through Wire. Every tag read during decoding lands in the unknown-field buffer, and encoding
 * writes that buffer back unchanged, so the bytes survive a decode and encode round trip. An
 * instance made with the no-argument constructor encodes to zero bytes.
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

public final class PolicyLogReportResponse extends Message<PolicyLogReportResponse, PolicyLogReportResponse.Builder> {
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    public static final ProtoAdapter<PolicyLogReportResponse> ADAPTER = RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public PolicyLogReportResponse() {
        this(ByteString.EMPTY);
    }

    public PolicyLogReportResponse(ByteString unknownFields) {
        // The only state is the unknown-field bytes held by the Wire Message base class.
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Carries the unknown fields over, so a rebuilt message encodes to the same bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return PolicyLogReportResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<PolicyLogReportResponse, Builder> implements RawTypeBuilder<PolicyLogReportResponse>{
        @Override
        public PolicyLogReportResponse build() {
            return new PolicyLogReportResponse(super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<PolicyLogReportResponse> implements RawTypeAdapter<PolicyLogReportResponse> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyLogReportResponse.class);
        }

        @Override
        public PolicyLogReportResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message's bytes; any other tag is unknown here, since
                // no fields are declared.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Keeps the raw value with its wire encoding so encode can reproduce it. A message
                // holding tags 1 and 3 keeps both, in order.
                builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        @Override
        public void encode(ProtoWriter writer, PolicyLogReportResponse value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyLogReportResponse value) {
            // The size is just the stored unknown bytes, 0 for an empty message, matching what
            // encode writes.
            return value.unknownFields().size();
        }
    }
}
