/*
 * Holds two required strings as an immutable Wire protobuf message, with a nested adapter that
 * encodes them as tags 1 and 2. Decoding fills a builder and then calls build(), which throws
 * unless both strings are present. An empty string counts as present. Unknown tags are kept and
 * written back out after the known fields.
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

public final class LinkCapsule extends Message<LinkCapsule, LinkCapsule.LinkCapsuleBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LinkCapsule> ADAPTER = new LinkCapsuleAdapter();

    public final String text;

    public final String capsule_color;

    /**
     * Convenience form that passes ByteString.EMPTY as the unknown fields.
     */
    public LinkCapsule(String text, String capsule_color) {
        this(text, capsule_color, ByteString.EMPTY);
    }

    public LinkCapsule(String text, String capsule_color, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
        this.capsule_color = capsule_color;
    }

    @Override
    public LinkCapsuleBuilder newBuilder() {
        LinkCapsuleBuilder builder = new LinkCapsuleBuilder();
        builder.text = text;
        builder.capsuleColor = capsule_color;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows the class name and hashCode() in hex, not text or capsule_color.
        return LinkCapsule.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class LinkCapsuleBuilder extends Builder<LinkCapsule, LinkCapsuleBuilder> {
        public String text;

        public String capsuleColor;

        public LinkCapsuleBuilder() {
        }

        @Override
        public LinkCapsule build() {
            // Both strings are required. A payload missing either tag decodes to a null here and
            // fails, while an empty string passes the check.
            if (text == null
                    || capsuleColor == null) {
                throw Internal.missingRequiredFields(text, "text", capsuleColor, "capsule_color");
            }
            return new LinkCapsule(text, capsuleColor, super.buildUnknownFields());
        }
    }

    private static final class LinkCapsuleAdapter extends ProtoAdapter<LinkCapsule> {
        LinkCapsuleAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, LinkCapsule.class);
        }

        @Override
        public int encodedSize(LinkCapsule value) {
            // Must match encode(). With text "Hi" as 2 UTF-8 bytes, field 1 costs a one-byte tag,
            // a one-byte length and 2 bytes, so 4 bytes in total, before capsule_color and the
            // unknown-field bytes are added.
            return STRING.encodedSizeWithTag(1, value.text)
                    + STRING.encodedSizeWithTag(2, value.capsule_color)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LinkCapsule value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.text);
            STRING.encodeWithTag(writer, 2, value.capsule_color);
            // Unknown fields come after the two strings as raw bytes, so re-encoding a decoded
            // message keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LinkCapsule decode(ProtoReader reader) throws IOException {
            LinkCapsuleBuilder builder = new LinkCapsuleBuilder();
            long token = reader.beginMessage();
            // Reads until nextTag() returns -1. A repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.text = STRING.decode(reader); break;
                    case 2: builder.capsuleColor = STRING.decode(reader); break;
                    default: {
                        // Unmapped tags are decoded by wire type and stored on the builder so they
                        // are not lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Ends the nested read begun above with the same token, before build() checks the
            // required fields.
            reader.endMessage(token);
            return builder.build();
        }
    }
}
