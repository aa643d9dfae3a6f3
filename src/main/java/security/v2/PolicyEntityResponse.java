/*
 * Holds a list of Policy messages under field 1 and converts it to and from the protobuf wire
 * format through the Wire library. The Builder collects policies, and build() turns them into a
 * message. newBuilder() goes the other way, giving mutable copies plus any unknown fields. The
 * adapter decodes by filling a Builder tag by tag. Its encode and encodedSize must agree on the
 * same tag and field, so that length prefixes written by enclosing messages stay correct.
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

import codec.RawTypeAdapter;
import codec.RawTypeBuilder;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class PolicyEntityResponse extends Message<PolicyEntityResponse, PolicyEntityResponse.Builder> {
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    /**
     * Points at the same instance as RAW_TYPE_ADAPTER. Static fields initialize in textual order,
     * so moving this line above that one would leave ADAPTER null.
     */
    public static final ProtoAdapter<PolicyEntityResponse> ADAPTER = RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public final List<Policy> policies;

    public PolicyEntityResponse(List<Policy> policies) {
        this(policies, ByteString.EMPTY);
    }

    public PolicyEntityResponse(List<Policy> policies, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is stored through Wire's immutableCopyOf, so later changes to the caller's
        // list, such as a Builder's, do not reach this message.
        this.policies = Internal.immutableCopyOf("policies", policies);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.policies = Internal.copyOf("policies", policies);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code in hex, never the policies.
        return PolicyEntityResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<PolicyEntityResponse, Builder> implements RawTypeBuilder<PolicyEntityResponse>{
        public List<Policy> policies;

        public Builder() {
            policies = Internal.newMutableList();
        }

        @Override
        public PolicyEntityResponse build() {
            return new PolicyEntityResponse(policies, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<PolicyEntityResponse> implements RawTypeAdapter<PolicyEntityResponse>{
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyEntityResponse.class);
        }

        @Override
        public PolicyEntityResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // Each tag-1 record is one Policy, appended in wire order; three such
                        // records yield a three-element list.
                        builder.policies.add(Policy.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognized tags are kept as raw bytes with their encoding, so encode
                        // writes them back unchanged after the policies.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, PolicyEntityResponse value) throws IOException {
            Policy.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.policies);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyEntityResponse value) {
            return Policy.ADAPTER.asRepeated().encodedSizeWithTag(1, value.policies) + value.unknownFields().size();
        }
    }
}
