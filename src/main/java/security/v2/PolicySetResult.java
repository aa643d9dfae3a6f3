/*
 * Defines a Wire protobuf message with a policy_set_key string under tag 1 and an is_evaluated
 * flag under tag 2. The Adapter decodes through a Builder, filling in "" and false for absent
 * fields, and encodes only the fields that are not null. Unknown tags are kept and written back
 * after the known fields.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PolicySetResult extends Message<PolicySetResult, PolicySetResult.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<PolicySetResult> ADAPTER = new Adapter();

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    /**
     * Matches the value that decode puts in when tag 2 is absent.
     */
    public static final Boolean DEFAULT_IS_EVALUATED = false;

    public final String policy_set_key;

    public final Boolean is_evaluated;

    public PolicySetResult(String policy_set_key, Boolean is_evaluated) {
        this(policy_set_key, is_evaluated, ByteString.EMPTY);
    }

    /**
     * Either value may be null. A null field is left out of encode and comes back from decode as
     * "" or false, not null.
     */
    public PolicySetResult(String policy_set_key, Boolean is_evaluated, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.policy_set_key = policy_set_key;
        this.is_evaluated = is_evaluated;
    }

    @Override
    public Builder newBuilder() {
        // Copies both fields and the unknown bytes into a fresh builder.
        Builder builder = new Builder();
        builder.policy_set_key = this.policy_set_key;
        builder.is_evaluated = this.is_evaluated;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return PolicySetResult.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<PolicySetResult> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicySetResult.class);
        }

        @Override
        public PolicySetResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Pre-filled values stand in for fields that the incoming bytes leave out.
            builder.policy_set_key = "";
            builder.is_evaluated = Boolean.FALSE;
            long token = reader.beginMessage();
            // When a tag repeats, the last value read wins.
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.policy_set_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.is_evaluated = ProtoAdapter.BOOL.decode(reader);
                        break;
                    default:
                        // Unknown tags are read by wire type and kept for re-encoding.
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
        public void encode(ProtoWriter writer, PolicySetResult value) throws IOException {
            if (value.policy_set_key != null) {ProtoAdapter.STRING.encodeWithTag(writer, 1, value.policy_set_key);}
            // Only null is skipped, so an explicit false is still written as 1 tag byte plus 1
            // value byte.
            if (value.is_evaluated != null) {ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_evaluated);}
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicySetResult value) {
            int redCall = 0;
            // Follows encode's null checks; key "k" with true gives 1+1+1 for the string plus 1+1
            // for the bool, which is 5.
            if (value.policy_set_key != null) {redCall += ProtoAdapter.STRING.encodedSizeWithTag(1, value.policy_set_key);}
            if (value.is_evaluated != null) {redCall += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_evaluated);}
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<PolicySetResult, Builder> {

        public String policy_set_key;

        public Boolean is_evaluated;

        @Override
        public PolicySetResult build() {
            // Performs no validation, so null fields pass through to the constructor.
            return new PolicySetResult(policy_set_key, is_evaluated, super.buildUnknownFields());
        }
    }

}
