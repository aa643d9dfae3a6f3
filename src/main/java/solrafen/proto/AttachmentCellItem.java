/*
 * Represents one attachment as four required strings (name, MIME type, token and an extra value)
 * in a Wire protobuf message, and converts it to and from bytes. Its ADAPTER also decodes each
 * entry of AttachmentCellContent's repeated items field. The Builder rejects a message that lacks
 * any of the four strings. The Adapter maps them to fields 1 to 4 in that order, and keeps fields
 * it does not recognise so that they are written out again.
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

public final class AttachmentCellItem extends Message<AttachmentCellItem, AttachmentCellItem.Builder> {
    public static final ProtoAdapter<AttachmentCellItem> ADAPTER = new Adapter();
    private static final long serialVersionUID = 0;
    public final String extra;
    public final String mime_type;
    public final String name;
    public final String token;

    public AttachmentCellItem(String str, String str2, String str3, String str4) {
        this(str, str2, str3, str4, ByteString.EMPTY);
    }

    /**
     * The positional order is name, mime_type, token, extra, matching field numbers 1 to 4.
     * Passing them out of order silently swaps the values.
     */
    public AttachmentCellItem(String str, String str2, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.name = str;
        this.mime_type = str2;
        this.token = str3;
        this.extra = str4;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so calling build on an unchanged builder gives
        // an equal message.
        Builder builder = new Builder();
        builder.name = this.name;
        builder.mimeType = this.mime_type;
        builder.token = this.token;
        builder.extra = this.extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public String toString() {
        return AttachmentCellItem.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<AttachmentCellItem, Builder> {
        public String extra;
        public String mimeType;
        public String name;
        public String token;

        public Builder() {
        }

        @Override // com.squareup.wire.Message.Builder
        public AttachmentCellItem build() {
            String str4 = this.name;
            // All four strings must be set; an empty string passes this check, but null does not.
            if (str4 == null || this.mimeType == null || this.token == null || this.extra == null) {
                // The exception names each field that is null. For example, if only token is
                // missing, it reports just "token".
                throw Internal.missingRequiredFields(str4, "name", this.mimeType, "mime_type", this.token, "token", this.extra, "extra");
            }
            return new AttachmentCellItem(this.name, this.mimeType, this.token, this.extra, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<AttachmentCellItem> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AttachmentCellItem.class);
        }

        @Override
        public int encodedSize(AttachmentCellItem attachmentCellItem) {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // The sum of the four tagged sizes plus the unknown bytes must equal what encode
            // writes, because a parent message uses it as this item's length prefix.
            return protoAdapter.encodedSizeWithTag(1, attachmentCellItem.name) + protoAdapter.encodedSizeWithTag(2, attachmentCellItem.mime_type) + protoAdapter.encodedSizeWithTag(3, attachmentCellItem.token) + protoAdapter.encodedSizeWithTag(4, attachmentCellItem.extra) + attachmentCellItem.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, AttachmentCellItem attachmentCellItem) throws IOException {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // Written in field order 1 to 4, then the unknown fields. Keep this order in step with
            // the numbers used in decode.
            protoAdapter.encodeWithTag(protoWriter, 1, attachmentCellItem.name);
            protoAdapter.encodeWithTag(protoWriter, 2, attachmentCellItem.mime_type);
            protoAdapter.encodeWithTag(protoWriter, 3, attachmentCellItem.token);
            protoAdapter.encodeWithTag(protoWriter, 4, attachmentCellItem.extra);
            protoWriter.writeBytes(attachmentCellItem.unknownFields());
        }

        @Override
        public AttachmentCellItem decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // Reads tag after tag until -1 marks the end of this item's bytes, so a nested
                // item stops at its own length.
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            if (nextTag != 3) {
                                if (nextTag != 4) {
                                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                    // Unknown tags are decoded with the raw adapter for their wire
                                    // encoding and stored as raw bytes, not dropped.
                                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                                } else {
                                    builder.extra = ProtoAdapter.STRING.decode(protoReader);
                                }
                            } else {
                                builder.token = ProtoAdapter.STRING.decode(protoReader);
                            }
                        } else {
                            builder.mimeType = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        // A repeated tag overwrites the earlier value, so the last name read is
                        // kept.
                        builder.name = ProtoAdapter.STRING.decode(protoReader);
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    // Throws if any of the four fields never appeared, naming each one that is
                    // missing.
                    return builder.build();
                }
            }
        }
    }
}
