/*
 * Carries a list of variable names as an immutable Wire message and converts it to and from
 * protobuf bytes, with each name as its own tag 1 field. Builder gathers names and build() freezes
 * them, and newBuilder() copies a message back into a mutable builder. The nested Adapter is
 * exposed both as ADAPTER and as RAW_TYPE_ADAPTER; the latter is typed to the adapter class, which
 * also implements RawTypeAdapter.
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

public final class SubjectFactorRequest extends Message<SubjectFactorRequest, SubjectFactorRequest.Builder> {

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder()
            .setSerde(true)
            .build()
            ).build();
    /**
     * Must stay below RAW_TYPE_ADAPTER. Static fields initialise in source order, so declaring it
     * first would store null here and pass null to every message's super call.
     */
    public static final ProtoAdapter<SubjectFactorRequest> ADAPTER = SubjectFactorRequest
            .RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    public final List<String> variables;

    public SubjectFactorRequest(List<String> variables) {
        this(variables, ByteString.EMPTY);
    }

    public SubjectFactorRequest(List<String> variables, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list must not be null; it is stored as an immutable copy, so builder edits made
        // after build() do not reach this message.
        this.variables = Internal.immutableCopyOf("variables", variables);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy lets the builder append names while this message's list stays unchanged.
        builder.variables = Internal.copyOf("variables", variables);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        // Shows only the class name and the hash in hex, never the variables.
        return SubjectFactorRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<SubjectFactorRequest, Builder>
            implements RawTypeBuilder<SubjectFactorRequest> {
        public List<String> variables;

        public Builder() {
            this.variables = Internal.newMutableList();
        }

        public SubjectFactorRequest build() {
            return new SubjectFactorRequest(variables, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<SubjectFactorRequest>
            implements RawTypeAdapter<SubjectFactorRequest> {

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SubjectFactorRequest.class);
        }

        public int encodedSize(SubjectFactorRequest value) {
            // Each name costs a tag byte, a length and its UTF-8 bytes: ["x","yz"] gives
            // (1+1+1)+(1+1+2) = 7 bytes, plus any unknown field bytes. An empty list adds 0.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.variables) + value
                    .unknownFields().size();
        }

        public void encode(ProtoWriter writer, SubjectFactorRequest value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.variables);
            writer.writeBytes(value.unknownFields());
        }

        public SubjectFactorRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // Tag 1 appends a name in wire order and -1 marks the end. Any other tag is kept
                // as an unknown field so that encode writes it back.
                if (nextTag != 1) {
                    if (nextTag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter()
                            .decode(reader));
                } else {
                    builder.variables.add(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
