/*
 * Holds one rule-group result as an immutable Wire message with a string effect, a list of action
 * strings and a combine_algorithm string, and converts it to and from protobuf bytes. The Builder
 * gathers values and build() freezes them into a message, while newBuilder() goes the other way so
 * a message can be copied and changed. The nested Adapter writes effect as tag 1, each action as
 * its own tag 2 field, combine_algorithm as tag 3, and then any unknown fields kept from decoding.
 * encodedSize must count exactly the bytes encode writes, because that size becomes the length
 * prefix when this message is nested.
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

/**
 * 策略组鉴权结果
 */
public final class RuleGroupResult extends Message<RuleGroupResult, RuleGroupResult.Builder> {

    public static final ProtoAdapter<RuleGroupResult> ADAPTER = new Adapter();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder()
            .setSerde(true)
            .build()).build();
    private static final long serialVersionUID = 0L;
    public final String effect;
    public final List<String> actions;
    public final String combine_algorithm;

    public RuleGroupResult(String effect, List<String> actions, String combine_algorithm) {
        this(effect, actions, combine_algorithm, ByteString.EMPTY);
    }

    public RuleGroupResult(String effect, List<String> actions, String combine_algorithm, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.effect = effect;
        // The list must not be null; it is stored as an immutable copy, so later edits to a
        // builder's list do not reach this message.
        this.actions = Internal.immutableCopyOf("actions", actions);
        this.combine_algorithm = combine_algorithm;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.effect = effect;
        // A mutable copy lets the builder add actions without touching this message, whose own
        // list cannot be modified.
        builder.actions = Internal.copyOf("actions", actions);
        builder.combine_algorithm = combine_algorithm;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, so field values never show up in logs.
        return RuleGroupResult.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<RuleGroupResult, Builder> {
        public String effect;
        public List<String> actions;
        public String combine_algorithm;

        public Builder() {
            actions = Internal.newMutableList();
        }

        @Override
        public RuleGroupResult build() {
            return new RuleGroupResult(effect, actions, combine_algorithm, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<RuleGroupResult> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, RuleGroupResult.class);
        }

        @Override
        public int encodedSize(RuleGroupResult value) {
            // Null strings add nothing, and each action adds a tag byte, a length and its bytes:
            // actions ["a","bc"] give (1+1+1)+(1+1+2) = 7 bytes.
            return (value.effect != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.effect) : 0)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.actions)
                    + (value.combine_algorithm != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.combine_algorithm) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RuleGroupResult value) throws IOException {
            if (value.effect != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.effect);
            }
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.actions);
            if (value.combine_algorithm != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.combine_algorithm);
            }
            // Re-emits the fields this adapter did not recognise, so a decode followed by an
            // encode keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RuleGroupResult decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Empty-string defaults mean a decoded message never has null here. Encode then writes
            // these tags even when the input left them out, at two bytes each for an empty string.
            builder.effect = "";
            builder.combine_algorithm = "";
            long token = reader.beginMessage();
            while (true) {
                // Returns -1 at the end of this message. Tag 1 sets effect, 2 appends an action, 3
                // sets combine_algorithm, and any other tag is kept as an unknown field.
                int nextTag = reader.nextTag();
                if (nextTag != 1) {
                    if (nextTag == 2) {
                        builder.actions.add(ProtoAdapter.STRING.decode(reader));
                    } else if (nextTag != 3) {
                        if (nextTag == -1) {
                            break;
                        }
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.combine_algorithm = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    // A repeated tag 1 overwrites the earlier value, so the last effect on the
                    // wire wins; the same holds for tag 3.
                    builder.effect = ProtoAdapter.STRING.decode(reader);
                }
            }
            // Closes the message that beginMessage opened, using its token; the two calls must
            // pair up.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
