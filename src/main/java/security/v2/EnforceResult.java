/*
 * Represents a protobuf result message with a required effect string (tag 1), repeated action
 * strings (tag 2), an optional int64 error_code (tag 3) and repeated PolicySetResult messages (tag
 * 4), serialized with Wire. Instances come from EnforceResultBuilder, whose build() insists on
 * effect. decode fills a builder with defaults first, so absent tags never fail that check. Both
 * lists are copied into unmodifiable lists on construction and into mutable ones by newBuilder().
 * encode writes the fields in tag order and then the retained unknown fields, and encodedSize sums
 * the same parts.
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

public final class EnforceResult extends Message<EnforceResult, EnforceResult.EnforceResultBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<EnforceResult> ADAPTER = new EnforceResultAdapter();

    /**
     * message的options，OptionsExt标志设为true
     */
    public static final MessageOptions MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(java.lang.Boolean.valueOf(true)).build()).build();

    /**
     * Holds 0, matching the value decode presets for error_code.
     */
    public static final Long DEFAULT_ERROR_CODE = 0L;

    public final String effect;

    public final List<String> actions;

    public final Long error_code;

    public final List<PolicySetResult> applied_policy_set_results;

    public EnforceResult(String effect, List<String> actions, Long error_code,
            List<PolicySetResult> applied_policy_set_results) {
        this(effect, actions, error_code, applied_policy_set_results, ByteString.EMPTY);
    }

    public EnforceResult(String effect, List<String> actions, Long error_code,
            List<PolicySetResult> applied_policy_set_results, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.effect = effect;
        this.actions = Internal.immutableCopyOf("actions", actions);
        this.error_code = error_code;
        // Both lists become unmodifiable copies, so the builder's mutable lists can keep changing
        // without affecting this instance.
        this.applied_policy_set_results = Internal.immutableCopyOf("applied_policy_set_results", applied_policy_set_results);
    }

    @Override
    public EnforceResult.EnforceResultBuilder newBuilder() {
        EnforceResultBuilder builder = new EnforceResultBuilder();
        builder.effect = this.effect;
        builder.actions = Internal.copyOf("actions", this.actions);
        builder.error_code = this.error_code;
        // Mutable copies let a caller append actions or results to the builder before building a
        // new instance.
        builder.applied_policy_set_results = Internal.copyOf("applied_policy_set_results", this.applied_policy_set_results);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return EnforceResult.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class EnforceResultBuilder extends Message.Builder<EnforceResult, EnforceResultBuilder> {
        public String effect;

        public List<String> actions;

        public Long error_code;

        public List<PolicySetResult> applied_policy_set_results;

        public EnforceResultBuilder() {
            // Both lists start empty instead of null, so decode and callers can append to them at
            // once.
            this.actions = Internal.newMutableList();
            this.applied_policy_set_results = Internal.newMutableList();
        }

        @Override
        public EnforceResult build() {
            if (this.effect == null) {
                throw Internal.missingRequiredFields(this.effect, "effect");
            }
            return new EnforceResult(this.effect, this.actions, this.error_code, this.applied_policy_set_results,
                    super.buildUnknownFields());
        }
    }

    private static final class EnforceResultAdapter extends ProtoAdapter<EnforceResult> {
        EnforceResultAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, EnforceResult.class);
        }

        @Override
        public EnforceResult decode(ProtoReader reader) throws IOException {
            EnforceResult.EnforceResultBuilder builder = new EnforceResult.EnforceResultBuilder();
            builder.effect = "";
            // Decoded results therefore never carry a null error_code or effect. When tags 1 and 3
            // are absent they hold "" and 0.
            builder.error_code = 0L;
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.effect = ProtoAdapter.STRING.decode(reader); break;
                    // Each tag-2 record appends one string, so actions keeps the order in which
                    // the strings were written. Tag 4 behaves the same way for PolicySetResult.
                    case 2: builder.actions.add(ProtoAdapter.STRING.decode(reader)); break;
                    // INT64 is a plain varint: small non-negative codes take one byte, while a
                    // negative code such as -1 takes ten.
                    case 3: builder.error_code = ProtoAdapter.INT64.decode(reader); break;
                    case 4: builder.applied_policy_set_results.add(PolicySetResult.ADAPTER.decode(reader)); break;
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
        public void encode(ProtoWriter writer, EnforceResult value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.effect);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.actions);
            // error_code is the only field here with a null guard; effect and both lists are
            // passed straight to their adapters.
            if (value.error_code != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.error_code);
            }
            PolicySetResult.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.applied_policy_set_results);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(EnforceResult value) {
            // For example, effect "deny" with actions ["read", "write"] gives 6 + 6 + 7 = 19
            // bytes, since each entry costs one key byte, one length byte and its UTF-8 bytes.
            int result = ProtoAdapter.STRING.encodedSizeWithTag(1, value.effect) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.actions);
            result += value.error_code != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.error_code) : 0;
            result += PolicySetResult.ADAPTER.asRepeated().encodedSizeWithTag(4, value.applied_policy_set_results);
            result += value.unknownFields().size();
            return result;
        }
    }
}
