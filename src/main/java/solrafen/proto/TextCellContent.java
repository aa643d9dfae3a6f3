/*
 * Defines an immutable protobuf message for a text cell. It holds a required link highlight color
 * string, a repeated list of TextSpan messages, a required is_extend flag and an optional
 * FieldInputType. TextCellContentBuilder collects the values, and its build() rejects a null color
 * or flag. The nested adapter maps the fields to tags 1 to 4 and back. Decoding fills a fresh
 * builder tag by tag and finishes with build(), so input that lacks tag 1 or tag 3 fails to
 * decode. Unrecognised tags and unknown enum numbers are kept as unknown fields.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class TextCellContent extends Message<TextCellContent, TextCellContent.TextCellContentBuilder> {
    public static final ProtoAdapter<TextCellContent> ADAPTER = new ProtoAdapter_TextCellContent();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the builder nor the decoder fills this in, so input without tag 3 still leaves
     * is_extend null and fails in build().
     */
    public static final Boolean DEFAULT_IS_EXTEND = false;

    public static final FieldInputType DEFAULT_INPUT_TYPE = FieldInputType.VAR_FIELD_INPUT_TYPE_NO_LIMIT;

    public final String link_highlight_color;

    public final List<TextSpan> content;

    public final Boolean is_extend;

    public final FieldInputType input_type;

    public TextCellContent(String link_highlight_color, List<TextSpan> content, Boolean is_extend, FieldInputType input_type) {
        this(link_highlight_color, content, is_extend, input_type, ByteString.EMPTY);
    }

    public TextCellContent(String link_highlight_color, List<TextSpan> content, Boolean is_extend, FieldInputType input_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.link_highlight_color = link_highlight_color;
        this.content = Internal.immutableCopyOf("content", content);
        this.is_extend = is_extend;
        this.input_type = input_type;
    }

    @Override
    public TextCellContentBuilder newBuilder() {
        TextCellContentBuilder builder = new TextCellContentBuilder();
        builder.link_highlight_color = this.link_highlight_color;
        builder.content = Internal.copyOf("content", this.content);
        builder.is_extend = this.is_extend;
        builder.input_type = this.input_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and the hex hash code, for example
        // solrafen.proto.TextCellContent@ followed by hex digits; no field values appear.
        return super.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class TextCellContentBuilder extends Message.Builder<TextCellContent, TextCellContentBuilder> {
        public String link_highlight_color;

        public List<TextSpan> content;

        public Boolean is_extend;

        public FieldInputType input_type;

        public TextCellContentBuilder() {
            // Starting with an empty mutable list lets decode append each tag 2 span with no null
            // check, and lets a builder with no spans still build.
            this.content = Internal.newMutableList();
        }

        @Override
        public TextCellContent build() {
            // Only the color and the flag are checked; an empty content list and a null input_type
            // both pass.
            if (this.link_highlight_color == null || this.is_extend == null) {
                throw Internal.missingRequiredFields(this.link_highlight_color, "link_highlight_color", this.is_extend, "is_extend");
            }
            return new TextCellContent(this.link_highlight_color, this.content, this.is_extend, this.input_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_TextCellContent extends ProtoAdapter<TextCellContent> {
        ProtoAdapter_TextCellContent() {
            super(FieldEncoding.LENGTH_DELIMITED, TextCellContent.class);
        }

        @Override
        public int encodedSize(TextCellContent value) {
            // Must equal the byte count that encode writes. Tags 1 and 3 are always counted. A
            // true is_extend costs 2 bytes, one key byte and one varint byte. Each span adds a key
            // byte, its length varint and its own encoded size.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.link_highlight_color) + TextSpan.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_extend) + (value.input_type != null ? FieldInputType.ADAPTER.encodedSizeWithTag(4, value.input_type) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TextCellContent value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link_highlight_color);
            TextSpan.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_extend);
            // input_type is written only when set, which keeps this in step with the conditional
            // term in encodedSize.
            if (value.input_type != null) {
                FieldInputType.ADAPTER.encodeWithTag(writer, 4, value.input_type);
            }
            // Unknown fields always follow the known ones, so a field that sat between known tags
            // in the input moves to the end when re-encoded.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TextCellContent decode(ProtoReader reader) throws IOException {
            TextCellContentBuilder builder = new TextCellContentBuilder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.link_highlight_color = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // Each occurrence of tag 2 appends one span, so the spans keep their input
                        // order.
                        builder.content.add(TextSpan.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.is_extend = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 4:
                        try {
                            builder.input_type = FieldInputType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // build() runs last, so a missing tag 1 or tag 3 makes decode throw rather than return
            // a partial message.
            return builder.build();
        }
    }
}
