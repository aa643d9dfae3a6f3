/*
 * Defines a Wire protobuf message that pairs a nested Condition (tag 1) with a nested Decision
 * (tag 2). The Adapter decodes each nested message with that type's own adapter into a Builder.
 * Builder.build refuses to finish unless both are present, so decoding bytes that lack either tag
 * fails instead of returning a partial Rule. Unknown tags are kept and written back after the two
 * nested fields.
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

import okio.ByteString;

public final class Rule extends Message<Rule, Rule.Builder> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Rule> ADAPTER = new Adapter();

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public final Condition condition;

    public final Decision decision;

    public Rule(Condition condition, Decision decision) {
        this(condition, decision, ByteString.EMPTY);
    }

    /**
     * The constructor itself does not check for null; only Builder.build enforces that both fields
     * are set.
     */
    public Rule(Condition condition, Decision decision, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.condition = condition;
        this.decision = decision;
    }

    @Override
    public Builder newBuilder() {
        // The builder receives references to the same Condition and Decision objects, together
        // with the unknown bytes.
        Builder builder = new Builder();
        builder.condition = this.condition;
        builder.decision = this.decision;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, not the condition or decision.
        return Rule.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<Rule> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Rule.class);
        }

        @Override
        public Rule decode(ProtoReader reader) throws IOException {
            // Unlike the string messages, no defaults are filled in here, so a missing tag leaves
            // null and build rejects it.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // The nested bytes are handed to Condition's adapter; if tag 1 appears
                        // twice, the later Condition replaces the earlier one and is not merged
                        // with it.
                        builder.condition = Condition.ADAPTER.decode(reader);
                        break;
                    case 2:
                        builder.decision = Decision.ADAPTER.decode(reader);
                        break;
                    default:
                        // Other tags are decoded by wire type and kept as unknown fields.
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
        public void encode(ProtoWriter writer, Rule value) throws IOException {
            // Each nested message is written with its field tag, and the unknown bytes are written
            // last.
            Condition.ADAPTER.encodeWithTag(writer, 1, value.condition);
            Decision.ADAPTER.encodeWithTag(writer, 2, value.decision);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Rule value) {
            int redCall = 0;
            // Adds each nested field's tagged size and the unknown bytes, and must stay in step
            // with encode.
            redCall += Condition.ADAPTER.encodedSizeWithTag(1, value.condition);
            redCall += Decision.ADAPTER.encodedSizeWithTag(2, value.decision);
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<Rule, Builder> {

        public Condition condition;

        public Decision decision;

        @Override
        public Rule build() {
            // If either field is null, this throws the exception from
            // Internal.missingRequiredFields, which names the missing fields, and no Rule is
            // built.
            if (condition == null || decision == null) {
                throw Internal.missingRequiredFields(condition, "condition", decision, "decision");
            }
            return new Rule(condition, decision, super.buildUnknownFields());
        }
    }

}
