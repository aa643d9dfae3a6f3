/*
 * Wraps one PolicyLog message under field 1 together with an optional Boolean flag under field 2,
 * and converts the pair to and from the protobuf wire format through Wire. Decoding fills a
 * Builder tag by tag and hands field 1 to PolicyLog.ADAPTER. Encode and encodedSize skip whichever
 * field is null. After decoding, the flag reads as false when tag 2 is absent, but it stays null
 * on a Builder where it was never set.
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

public final class PolicyLogReportRequest extends Message<PolicyLogReportRequest, PolicyLogReportRequest.Builder> {
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    /**
     * Aliases RAW_TYPE_ADAPTER, which must stay declared first because static fields initialize
     * top to bottom.
     */
    public static final ProtoAdapter<PolicyLogReportRequest> ADAPTER = RAW_TYPE_ADAPTER;

    /**
     * Matches the false that decode presets for an absent tag 2.
     */
    public static final Boolean DEFAULT_IS_PRE_EVALUATE = false;

    private static final long serialVersionUID = 0L;

    public final PolicyLog policy_log;

    public final Boolean is_pre_evaluate;

    public PolicyLogReportRequest(PolicyLog policy_log, Boolean is_pre_evaluate) {
        this(policy_log, is_pre_evaluate, ByteString.EMPTY);
    }

    public PolicyLogReportRequest(PolicyLog policy_log, Boolean is_pre_evaluate, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The nested log is stored by reference, not copied.
        this.policy_log = policy_log;
        this.is_pre_evaluate = is_pre_evaluate;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.policy_log = policy_log;
        builder.is_pre_evaluate = is_pre_evaluate;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return PolicyLogReportRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<PolicyLogReportRequest, Builder> implements RawTypeBuilder<PolicyLogReportRequest>{
        public PolicyLog policy_log;

        public Boolean is_pre_evaluate;

        @Override
        public PolicyLogReportRequest build() {
            return new PolicyLogReportRequest(policy_log, is_pre_evaluate, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<PolicyLogReportRequest>  implements RawTypeAdapter<PolicyLogReportRequest>{
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyLogReportRequest.class);
        }

        @Override
        public PolicyLogReportRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Preset so that an absent tag 2 decodes to false. For empty input, the decoded
            // message has a null policy_log and is_pre_evaluate set to false.
            builder.is_pre_evaluate = false;
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // A second tag-1 record replaces the first log rather than merging with
                        // it.
                        builder.policy_log = PolicyLog.ADAPTER.decode(reader);
                        break;
                    case 2:
                        // BOOL reads a varint, and a later tag-2 record overrides an earlier one.
                        builder.is_pre_evaluate = BOOL.decode(reader);
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, PolicyLogReportRequest value) throws IOException {
            // A null log or flag is left out entirely. A false flag is still written, since only
            // null is checked.
            if (value.policy_log != null) {
                PolicyLog.ADAPTER.encodeWithTag(writer, 1, value.policy_log);
            }
            if (value.is_pre_evaluate != null) {
                BOOL.encodeWithTag(writer, 2, value.is_pre_evaluate);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyLogReportRequest value) {
            PolicyLog policyLog = value.policy_log;
            // Mirrors encode: each null field adds 0 bytes. The total must equal what encode
            // writes, because enclosing messages use it as a length prefix.
            int size = policyLog != null ? PolicyLog.ADAPTER.encodedSizeWithTag(1, policyLog) : 0;
            Boolean isPreEvaluate = value.is_pre_evaluate;
            return size + (isPreEvaluate != null ? BOOL.encodedSizeWithTag(2, isPreEvaluate) : 0) + value.unknownFields().size();
        }
    }
}
