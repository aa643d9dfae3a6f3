/*
 * Defines a Wire protobuf message that holds one repeated string field, tenants, under tag 1.
 * Decode appends each tag 1 string to the builder's list, in the order read, and build freezes the
 * list into an unmodifiable copy. Encode writes each string as its own tag 1 record, followed by
 * any unknown fields that were kept from decoding.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PolicyTenants extends Message<PolicyTenants, PolicyTenants.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PolicyTenants> ADAPTER = new Adapter();

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    /** 
     *  租户列表
     *
     */
    public final List<String> tenants;

    public PolicyTenants(List<String> tenants) {
        this(tenants, ByteString.EMPTY);
    }

    public PolicyTenants(List<String> tenants, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an unmodifiable copy, so later changes to the passed-in or builder list do not
        // alter this message.
        this.tenants = Internal.immutableCopyOf("tenants", tenants);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a mutable copy of its own, so edits do not touch this instance.
        builder.tenants = Internal.copyOf("tenants", tenants);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, not the tenant names.
        return PolicyTenants.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<PolicyTenants> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyTenants.class);
        }

        @Override
        public PolicyTenants decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // Each tag 1 record is a single tenant, appended in order; duplicate names
                        // are kept.
                        builder.tenants.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded by wire type and kept, so they are
                        // re-emitted on encode.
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
        public void encode(ProtoWriter writer, PolicyTenants value) throws IOException {
            // Strings are written one record each, not packed; an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.tenants);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyTenants value) {
            int redCall = 0;
            // Matches encode: ["a","bc"] gives 1+1+1 plus 1+1+2, which is 7 bytes, plus any
            // unknown bytes.
            redCall += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.tenants);
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<PolicyTenants, Builder> {

        /**
         * Starts empty and mutable so decode can append to it directly.
         */
        public List<String> tenants = Internal.newMutableList();

        @Override
        public PolicyTenants build() {
            return new PolicyTenants(tenants, super.buildUnknownFields());
        }
    }

}
