/*
 * Defines an immutable protobuf message for one run of text. It has a required text string plus
 * eight optional fields: input type, link, category, en_name, mention flag, token, mention type
 * and name. TextSpanBuilder collects the values, and build() rejects only a null text. The nested
 * adapter maps the nine fields to tags 1 through 9. Encoding always writes tag 1 and writes each
 * other field only when it is non-null. encodedSize applies the same rule, so the two always
 * agree. Decoding keeps unrecognised tags as unknown fields, which encode writes back after the
 * known ones.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TextSpan extends Message<TextSpan, TextSpan.TextSpanBuilder> {
    public static final ProtoAdapter<TextSpan> ADAPTER = new TextSpanAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the builder nor the decoder applies this value; an absent tag 6 leaves
     * mention_notify null.
     */
    public static final Boolean DEFAULT_MENTION_NOTIFY = false;

    /**
     * Likewise never applied here; an absent tag 8 leaves mention_type null, not 0.
     */
    public static final Integer DEFAULT_MENTION_TYPE = 0;

    public final String text;

    /**
     * Here input_type is a plain string, unlike the FieldInputType enum field of the same name in
     * TextCellContent.
     */
    public final String input_type;

    public final String link;

    public final String category;

    public final String en_name;

    public final Boolean mention_notify;

    public final String token;

    public final Integer mention_type;

    public final String name;

    public TextSpan(String text, String input_type, String link, String category, String en_name, Boolean mention_notify, String token, Integer mention_type, String name) {
        this(text, input_type, link, category, en_name, mention_notify, token, mention_type, name, ByteString.EMPTY);
    }

    public TextSpan(String text, String input_type, String link, String category, String en_name, Boolean mention_notify, String token, Integer mention_type, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.input_type = input_type;
        this.link = link;
        this.category = category;
        this.en_name = en_name;
        this.mention_notify = mention_notify;
        this.token = token;
        this.mention_type = mention_type;
        this.name = name;
    }

    @Override
    public TextSpanBuilder newBuilder() {
        TextSpanBuilder builder = new TextSpanBuilder();
        builder.text = this.text;
        builder.input_type = this.input_type;
        builder.link = this.link;
        builder.category = this.category;
        builder.en_name = this.en_name;
        builder.mention_notify = this.mention_notify;
        builder.token = this.token;
        builder.mention_type = this.mention_type;
        builder.name = this.name;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and the hex hash code, never the text or the other fields.
        return super.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class TextSpanBuilder extends Message.Builder<TextSpan, TextSpanBuilder> {
        public String text;

        public String input_type;

        public String link;

        public String category;

        public String en_name;

        public Boolean mention_notify;

        public String token;

        public Integer mention_type;

        public String name;

        /**
         * No field is preset, so each optional field stays null until it is set or decoded.
         */
        public TextSpanBuilder() {
        }

        @Override
        public TextSpan build() {
            // Only text is required. An empty string passes, while a null throws the exception
            // built by Internal.missingRequiredFields.
            if (this.text == null) {
                throw Internal.missingRequiredFields(this.text, "text");
            }
            return new TextSpan(this.text, this.input_type, this.link, this.category, this.en_name, this.mention_notify, this.token, this.mention_type, this.name, super.buildUnknownFields());
        }
    }

    private static final class TextSpanAdapter extends ProtoAdapter<TextSpan> {
        TextSpanAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, TextSpan.class);
        }

        @Override
        public int encodedSize(TextSpan value) {
            // Must equal what encode writes. Tags 1 to 9 each take one key byte. A string adds its
            // length varint and its UTF-8 bytes, so text "hi" costs 4 bytes. A negative
            // mention_type such as -1 is sign-extended to a 10-byte varint, which makes that field
            // 11 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text) + (value.input_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.input_type) : 0) + (value.link != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.link) : 0) + (value.category != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.category) : 0) + (value.en_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.en_name) : 0) + (value.mention_notify != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.mention_notify) : 0) + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.token) : 0) + (value.mention_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.mention_type) : 0) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.name) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TextSpan value) throws IOException {
            // Tag 1 is written without a null check; any message that comes out of the builder has
            // text set.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);

            // The optional fields are written in tag order, each only when non-null, mirroring the
            // terms in encodedSize.
            if (value.input_type != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.input_type);
            }
            if (value.link != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.link);
            }
            if (value.category != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.category);
            }
            if (value.en_name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.en_name);
            }
            if (value.mention_notify != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.mention_notify);
            }
            if (value.token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.token);
            }
            if (value.mention_type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.mention_type);
            }
            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.name);
            }
            // Unknown fields come last, after tag 9.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TextSpan decode(ProtoReader reader) throws IOException {
            TextSpanBuilder builder = new TextSpanBuilder();
            // The token from beginMessage goes back to endMessage once nextTag returns -1, which
            // closes this message's length-delimited span.
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one; this holds for every field here.
                        builder.text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.input_type = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.link = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        builder.category = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        builder.en_name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        builder.mention_notify = ProtoAdapter.BOOL.decode(reader);
                        break;
                    case 7:
                        builder.token = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        builder.mention_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 9:
                        builder.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Tags outside 1 to 9 are read with the raw adapter for their wire type
                        // and kept, so a re-encode returns them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // build() fails when tag 1 never appeared, so decode throws on such input.
            return builder.build();
        }
    }
}
