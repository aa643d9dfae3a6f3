/*
 * Represents a protobuf message with a required effect string under tag 1 and a repeated list of
 * ConditionalAction messages under tag 2, serialized with the Wire runtime. Instances are
 * immutable and are made through DecisionBuilder. DecisionAdapter.decode fills a builder tag by
 * tag and then calls build(), while newBuilder() copies an instance back into a mutable builder.
 * ADAPTER is the single codec handed to every instance, and its encode and encodedSize must agree
 * byte for byte.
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

public final class Decision extends Message<Decision, Decision.DecisionBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Decision> ADAPTER = new DecisionAdapter();

    /**
     * message的options，OptionsExt标志设为true
     */
    public static final MessageOptions MESSAGE_OPTIONS = new com.google.protobuf.MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(java.lang.Boolean.valueOf(true)).build()).build();

    public final String effect;

    public final List<ConditionalAction> actions;

    public Decision(String effect, List<ConditionalAction> actions) {
        this(effect, actions, ByteString.EMPTY);
    }

    public Decision(String effect, List<ConditionalAction> actions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.effect = effect;
        // Stores an unmodifiable copy, so later changes to the caller's list, such as the
        // builder's actions list, never reach this instance.
        this.actions = Internal.immutableCopyOf("actions", actions);
    }

    @Override
    public Decision.DecisionBuilder newBuilder() {
        DecisionBuilder builder = new DecisionBuilder();
        builder.effect = this.effect;
        // Gives the builder a mutable copy, so appending to builder.actions leaves this message's
        // list untouched. Unknown fields are carried over so that a rebuilt message writes them
        // again.
        builder.actions = Internal.copyOf("actions", this.actions);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, so field values such as effect do
        // not appear in this string.
        return Decision.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class DecisionBuilder extends Message.Builder<Decision, DecisionBuilder> {
        public String effect;

        public List<ConditionalAction> actions;

        public DecisionBuilder() {
            this.actions = Internal.newMutableList();
        }

        @Override
        public Decision build() {
            // effect is the one field build() checks. A null effect throws the exception built by
            // Internal.missingRequiredFields, while an empty actions list is accepted.
            if (this.effect == null) {
                throw Internal.missingRequiredFields(this.effect, "effect");
            }
            return new Decision(this.effect, this.actions, super.buildUnknownFields());
        }
    }

    private static final class DecisionAdapter extends ProtoAdapter<Decision> {
        DecisionAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Decision.class);
        }

        @Override
        public Decision decode(ProtoReader reader) throws IOException {
            Decision.DecisionBuilder builder = new Decision.DecisionBuilder();
            // Presetting the empty string means a stream without tag 1 still decodes, with effect
            // "", instead of failing the required-field check in build().
            builder.effect = "";
            long token = reader.beginMessage();
            int tag;
            // nextTag() returns -1 once the bytes opened by beginMessage() are used up. Tag 2
            // entries are appended in wire order, and a repeated tag 1 keeps the last value read.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.effect = ProtoAdapter.STRING.decode(reader); break;
                    case 2: builder.actions.add(ConditionalAction.ADAPTER.decode(reader)); break;
                    default:
                        // Any other tag is decoded in its raw wire form and kept as an unknown
                        // field, so data written under tags this class does not declare survives a
                        // decode and encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, Decision value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.effect);
            // Each action is written as its own tag-2 record, and an empty list writes nothing.
            ConditionalAction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.actions);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(Decision value) {
            // Must total exactly the bytes encode() writes, since Wire relies on it for length
            // prefixes. For example, effect "allow" costs 1 key byte + 1 length byte + 5 bytes =
            // 7.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.effect) + ConditionalAction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.actions) + value.unknownFields().size();
        }
    }
}
