/*
 * Defines a Wire protobuf request that carries a single version string under tag 1. Its Adapter
 * decodes bytes through a Builder and encodes an instance back to bytes. Any tag it does not
 * recognise is kept and written out again after the version. The adapter and the builder also
 * implement the TypedAdapter and TypedBuilder interfaces.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.TypedAdapter;
import codec.TypedBuilder;

import java.io.IOException;

import okio.ByteString;

public final class PolicyPairRequest extends Message<PolicyPairRequest, PolicyPairRequest.Builder> {

    private static final long serialVersionUID = 0L;

    /**
     * This is the same instance as ADAPTER. It is exposed here under its own class, which adds
     * TypedAdapter, and below under the plain ProtoAdapter type.
     */
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    public static final ProtoAdapter<PolicyPairRequest> ADAPTER = RAW_TYPE_ADAPTER;

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public final String version;

    public PolicyPairRequest(String version) {
        this(version, ByteString.EMPTY);
    }

    /**
     * The version may be null, and encode then writes no tag 1 at all.
     */
    public PolicyPairRequest(String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
    }

    @Override
    public Builder newBuilder() {
        // Copies the version and the unknown bytes, so an unchanged rebuild encodes identically.
        Builder builder = new Builder();
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return PolicyPairRequest.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<PolicyPairRequest> implements TypedAdapter<PolicyPairRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyPairRequest.class);
        }

        @Override
        public PolicyPairRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Starts as "", so a request without tag 1 decodes with an empty version rather than
            // null.
            builder.version = "";
            long token = reader.beginMessage();
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // If tag 1 repeats, the last value read wins.
                        builder.version = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Unknown tags are decoded by wire type and kept on the builder, so they
                        // are not lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void encode(ProtoWriter writer, PolicyPairRequest value) throws IOException {
            if (value.version != null) {ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);}
            // Unknown bytes always follow the version field in the output.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyPairRequest value) {
            int redCall = 0;
            // Mirrors encode byte for byte; version "v2" gives 1 tag byte, 1 length byte and 2
            // data bytes, which is 4.
            if (value.version != null) {redCall += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version);}
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<PolicyPairRequest, Builder> implements TypedBuilder<PolicyPairRequest> {

        public String version;

        @Override
        public PolicyPairRequest build() {
            // Builds without any checks, so a null version is allowed.
            return new PolicyPairRequest(version, super.buildUnknownFields());
        }
    }

}
