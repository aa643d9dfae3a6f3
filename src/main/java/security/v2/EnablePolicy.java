/*
 * Represents a protobuf message describing a policy: id, name and version strings (tags 1 to 3),
 * an is_executed flag (tag 4) and a nested RuleGroupResult (tag 5), serialized with Wire. build()
 * checks no field, so an instance made in code may hold nulls, and encode and encodedSize skip
 * each null field. A decoded instance differs: decode presets the four scalar fields to "" and
 * false, so only rule_group_result can be null afterwards. newBuilder() copies every field and the
 * unknown fields into a fresh builder.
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

public final class EnablePolicy extends Message<EnablePolicy, EnablePolicy.EnablePolicyBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<EnablePolicy> ADAPTER = new EnablePolicyAdapter();

    /**
     * message的options，OptionsExt标志设为true
     */
    public static final MessageOptions MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(java.lang.Boolean.valueOf(true)).build()).build();

    /**
     * Holds false, the same value decode presets for is_executed.
     */
    public static final Boolean DEFAULT_IS_EXECUTED = false;

    public final String policy_id;

    public final String policy_name;

    public final String version;

    public final Boolean is_executed;

    public final RuleGroupResult rule_group_result;

    public EnablePolicy(String policy_id, String policy_name, String version, Boolean is_executed,
            RuleGroupResult rule_group_result) {
        this(policy_id, policy_name, version, is_executed, rule_group_result, ByteString.EMPTY);
    }

    public EnablePolicy(String policy_id, String policy_name, String version, Boolean is_executed,
            RuleGroupResult rule_group_result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.policy_id = policy_id;
        this.policy_name = policy_name;
        this.version = version;
        this.is_executed = is_executed;
        // The nested RuleGroupResult is kept by reference and is not copied.
        this.rule_group_result = rule_group_result;
    }

    @Override
    public EnablePolicy.EnablePolicyBuilder newBuilder() {
        EnablePolicyBuilder builder = new EnablePolicyBuilder();
        builder.policy_id = this.policy_id;
        builder.policy_name = this.policy_name;
        builder.version = this.version;
        builder.is_executed = this.is_executed;
        builder.rule_group_result = this.rule_group_result;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Only the class name and hash code are printed, never the policy id, name or version.
        return EnablePolicy.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class EnablePolicyBuilder extends Message.Builder<EnablePolicy, EnablePolicyBuilder> {
        public String policy_id;

        public String policy_name;

        public String version;

        public Boolean is_executed;

        public RuleGroupResult rule_group_result;

        @Override
        public EnablePolicy build() {
            // No field is required here, so build() does not reject anything, and any field left
            // unset stays null.
            return new EnablePolicy(this.policy_id, this.policy_name, this.version, this.is_executed, this.rule_group_result, super.buildUnknownFields());
        }
    }

    private static final class EnablePolicyAdapter extends ProtoAdapter<EnablePolicy> {
        EnablePolicyAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, EnablePolicy.class);
        }

        @Override
        public EnablePolicy decode(ProtoReader reader) throws IOException {
            EnablePolicy.EnablePolicyBuilder builder = new EnablePolicy.EnablePolicyBuilder();
            // Presets protobuf defaults so that fields absent from the stream come out as "" or
            // false rather than null. rule_group_result has no preset and stays null when tag 5 is
            // missing.
            builder.policy_id = "";
            builder.policy_name = "";
            builder.version = "";
            builder.is_executed = false;
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.policy_id = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.policy_name = ProtoAdapter.STRING.decode(reader); break;
                    case 3: builder.version = ProtoAdapter.STRING.decode(reader); break;
                    case 4: builder.is_executed = ProtoAdapter.BOOL.decode(reader); break;
                    // If tag 5 appears more than once, the last nested message replaces the
                    // earlier one and the two are not merged.
                    case 5: builder.rule_group_result = RuleGroupResult.ADAPTER.decode(reader); break;
                    default:
                        // Tags other than 1 to 5 are read in their raw encoding and retained, so
                        // encode() can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, EnablePolicy value) throws IOException {
            // Each field is written only when non-null. A decoded "" or false is non-null and so
            // is written back. For example, decoding empty input and re-encoding gives 8 bytes: 2
            // for each of the three empty strings and 2 for the flag.
            if (value.policy_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.policy_id);
            }
            if (value.policy_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.policy_name);
            }
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version);
            }
            if (value.is_executed != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_executed);
            }
            if (value.rule_group_result != null) {
                RuleGroupResult.ADAPTER.encodeWithTag(writer, 5, value.rule_group_result);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(EnablePolicy value) {
            // Mirrors encode(), with each null field adding 0. A message holding only is_executed
            // = true sizes to 2 bytes (one key byte and one value byte) plus its unknown fields.
            int result = value.policy_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.policy_id) : 0;
            result += value.policy_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.policy_name) : 0;
            result += value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.version) : 0;
            result += value.is_executed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_executed) : 0;
            result += value.rule_group_result != null ? RuleGroupResult.ADAPTER.encodedSizeWithTag(5, value.rule_group_result) : 0;
            result += value.unknownFields().size();
            return result;
        }
    }
}
