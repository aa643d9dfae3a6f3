/*
 * Carries a record of a tenant id, a list of EnablePolicy messages, several strings, a list of
 * action strings and a string-to-string extra map, and converts it to and from the protobuf wire
 * format through Wire. The Builder starts with empty mutable collections. build() passes every
 * field plus buffered unknown fields to the constructor, and newBuilder() copies them back for
 * editing. Decoding presets every string to empty, while encoding skips only null strings, so a
 * message built without setting a string omits that field. Field tags 1 to 10 must stay identical
 * across decode, encode and encodedSize.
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
import java.util.Map;

import okio.ByteString;

public final class PolicyLog extends Message<PolicyLog, PolicyLog.Builder> {
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public static final ProtoAdapter<PolicyLog> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final String tenant_id;

    public final List<EnablePolicy> enable_policies;

    public final String context_param;

    public final String evaluate_time;

    public final String logid;

    public final String policy_type;

    public final String effect;

    public final List<String> actions;

    public final String advice;

    public final Map<String, String> extra;

    public PolicyLog(String tenant_id, List<EnablePolicy> enable_policies, String context_param, String evaluate_time, String logid, String policy_type, String effect, List<String> actions, String advice, Map<String, String> extra) {
        this(tenant_id, enable_policies, context_param, evaluate_time, logid, policy_type, effect, actions, advice, extra, ByteString.EMPTY);
    }

    public PolicyLog(String tenant_id, List<EnablePolicy> enable_policies, String context_param, String evaluate_time, String logid, String policy_type, String effect, List<String> actions, String advice, Map<String, String> extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tenant_id = tenant_id;
        // Collections go through Wire's immutableCopyOf, so the message keeps its own read-only
        // snapshot. The scalar strings are stored as given, possibly null.
        this.enable_policies = Internal.immutableCopyOf("enable_policies", enable_policies);
        this.context_param = context_param;
        this.evaluate_time = evaluate_time;
        this.logid = logid;
        this.policy_type = policy_type;
        this.effect = effect;
        this.actions = Internal.immutableCopyOf("actions", actions);
        this.advice = advice;
        this.extra = Internal.immutableCopyOf("extra", extra);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.tenant_id = tenant_id;
        // Lists and the map are copied into mutable collections, so editing the builder leaves
        // this message unchanged.
        builder.enable_policies = Internal.copyOf("enable_policies", enable_policies);
        builder.context_param = context_param;
        builder.evaluate_time = evaluate_time;
        builder.logid = logid;
        builder.policy_type = policy_type;
        builder.effect = effect;
        builder.actions = Internal.copyOf("actions", actions);
        builder.advice = advice;
        builder.extra = Internal.copyOf("extra", extra);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return PolicyLog.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<PolicyLog, Builder> {
        public String tenant_id;

        public List<EnablePolicy> enable_policies;

        public String context_param;

        public String evaluate_time;

        public String logid;

        public String policy_type;

        public String effect;

        public List<String> actions;

        public String advice;

        public Map<String, String> extra;

        /**
         * Collections start empty rather than null, so decode can append to them directly and
         * build() has something to copy. Scalar strings stay null until set.
         */
        public Builder() {
            enable_policies = Internal.newMutableList();
            actions = Internal.newMutableList();
            extra = Internal.newMutableMap();
        }

        @Override
        public PolicyLog build() {
            return new PolicyLog(tenant_id, enable_policies, context_param, evaluate_time, logid, policy_type, effect, actions, advice, extra, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<PolicyLog> {
        /**
         * Built once per adapter from two STRING adapters; it reads and writes each map entry as
         * its own tag-10 entry record.
         */
        private final ProtoAdapter<Map<String, String>> extraAdapter;

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyLog.class);
            ProtoAdapter<String> stringAdapter = STRING;
            extraAdapter = newMapAdapter(stringAdapter, stringAdapter);
        }

        @Override
        public PolicyLog decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Proto3-style defaults: for bytes holding only tag 1, tenant_id gets its value and
            // the other six strings come out as "" rather than null.
            builder.tenant_id = "";
            builder.context_param = "";
            builder.evaluate_time = "";
            builder.logid = "";
            builder.policy_type = "";
            builder.effect = "";
            builder.advice = "";
            long token = reader.beginMessage();

            while (true) {
                // Returns -1 once this message's bytes are used up, which ends the loop through
                // the first case.
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        builder.tenant_id = STRING.decode(reader);
                        break;
                    case 2:
                        // Repeated fields append, so two tag-2 records give a two-element
                        // enable_policies list in wire order.
                        builder.enable_policies.add(EnablePolicy.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.context_param = STRING.decode(reader);
                        break;
                    case 4:
                        builder.evaluate_time = STRING.decode(reader);
                        break;
                    case 5:
                        builder.logid = STRING.decode(reader);
                        break;
                    case 6:
                        builder.policy_type = STRING.decode(reader);
                        break;
                    case 7:
                        builder.effect = STRING.decode(reader);
                        break;
                    case 8:
                        builder.actions.add(STRING.decode(reader));
                        break;
                    case 9:
                        builder.advice = STRING.decode(reader);
                        break;
                    case 10:
                        // Each tag-10 record decodes to a one-entry map that is merged in. If the
                        // key "a" arrives twice, putAll keeps the later value.
                        builder.extra.putAll(this.extraAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept as raw bytes with their encoding, so fields this
                        // adapter does not know still pass through on encode.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, PolicyLog value) throws IOException {
            // Only null is skipped here; an empty string set by decode is still handed to
            // encodeWithTag.
            if (value.tenant_id != null) {
                STRING.encodeWithTag(writer, 1, value.tenant_id);
            }
            // No null check is made for the repeated and map fields; an empty list writes no
            // records.
            EnablePolicy.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.enable_policies);
            if (value.context_param != null) {
                STRING.encodeWithTag(writer, 3, value.context_param);
            }
            if (value.evaluate_time != null) {
                STRING.encodeWithTag(writer, 4, value.evaluate_time);
            }
            if (value.logid != null) {
                STRING.encodeWithTag(writer, 5, value.logid);
            }
            if (value.policy_type != null) {
                STRING.encodeWithTag(writer, 6, value.policy_type);
            }
            if (value.effect != null) {
                STRING.encodeWithTag(writer, 7, value.effect);
            }
            STRING.asRepeated().encodeWithTag(writer, 8, value.actions);
            if (value.advice != null) {
                STRING.encodeWithTag(writer, 9, value.advice);
            }
            this.extraAdapter.encodeWithTag(writer, 10, value.extra);
            // Unknown fields go last, after every known field, in the order they were read.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Must add up exactly what encode writes, field for field and tag for tag, because
         * enclosing messages use this number as the length prefix. Any change to encode needs the
         * same change here.
         */
        @Override
        public int encodedSize(PolicyLog value) {
            String tenantId = value.tenant_id;
            // A null tenant_id contributes 0 bytes, matching encode, which writes nothing for it.
            int size = (tenantId != null ? STRING.encodedSizeWithTag(1, tenantId) : 0) + EnablePolicy.ADAPTER.asRepeated().encodedSizeWithTag(2, value.enable_policies);
            String contextParam = value.context_param;
            size += contextParam != null ? STRING.encodedSizeWithTag(3, contextParam) : 0;
            String evaluateTime = value.evaluate_time;
            size += evaluateTime != null ? STRING.encodedSizeWithTag(4, evaluateTime) : 0;
            String logId = value.logid;
            size += logId != null ? STRING.encodedSizeWithTag(5, logId) : 0;
            String policyType = value.policy_type;
            size += policyType != null ? STRING.encodedSizeWithTag(6, policyType) : 0;
            String effect = value.effect;
            size += (effect != null ? STRING.encodedSizeWithTag(7, effect) : 0) + STRING.asRepeated().encodedSizeWithTag(8, value.actions);
            String advice = value.advice;
            size += advice != null ? STRING.encodedSizeWithTag(9, advice) : 0;
            return size + this.extraAdapter.encodedSizeWithTag(10, value.extra) + value.unknownFields().size();
        }
    }
}
