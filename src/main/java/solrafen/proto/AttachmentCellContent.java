/*
 * Holds a list of attachment items plus a required camera-only flag as a Wire protobuf message,
 * and converts it to and from bytes. The Builder collects values and checks that the flag is
 * present. The Adapter writes items as repeated field 1 and the flag as field 2, and reads them
 * back through the same Builder. Fields it does not recognise are kept as unknown fields, so they
 * are written out again on re-encode.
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

public final class AttachmentCellContent extends Message<AttachmentCellContent, AttachmentCellContent.Builder> {
    public static final ProtoAdapter<AttachmentCellContent> ADAPTER = new Adapter();
    public static final Boolean DEFAULT_IS_CAMERA_ONLY = false;
    private static final long serialVersionUID = 0;
    public final List<AttachmentCellItem> items;
    public final Boolean is_camera_only;

    public AttachmentCellContent(List<AttachmentCellItem> list, Boolean bool) {
        this(list, bool, ByteString.EMPTY);
    }

    /**
     * The byteString holds unknown fields carried over from a decode; the two-argument constructor
     * passes empty bytes.
     */
    public AttachmentCellContent(List<AttachmentCellItem> list, Boolean bool, ByteString byteString) {
        super(ADAPTER, byteString);
        // Copied into an immutable list, so later changes to the caller's or a builder's list
        // never show up in this message.
        this.items = Internal.immutableCopyOf("items", list);
        this.is_camera_only = bool;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so items added to the builder leave this message unchanged.
        builder.items = Internal.copyOf("items", this.items);
        builder.isCameraOnly = this.is_camera_only;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints only the class name and the hash code in hex, never the items or the flag.
        return AttachmentCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<AttachmentCellContent, Builder> {
        public Boolean isCameraOnly;
        public List<AttachmentCellItem> items;

        public Builder() {
            this.items = Internal.newMutableList();
        }

        @Override // com.squareup.wire.Message.Builder
        public AttachmentCellContent build() {
            Boolean bool = this.isCameraOnly;
            // Only the flag is checked; an empty items list is accepted.
            if (bool != null) {
                return new AttachmentCellContent(this.items, this.isCameraOnly, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(bool, "is_camera_only");
        }
    }

    private static final class Adapter extends ProtoAdapter<AttachmentCellContent> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, AttachmentCellContent.class);
        }

        @Override
        public int encodedSize(AttachmentCellContent attachmentCellContent) {
            // Must equal the bytes encode writes, since the writer uses this size as the length
            // prefix when this message is nested.
            return AttachmentCellItem.ADAPTER.asRepeated().encodedSizeWithTag(1, attachmentCellContent.items) + ProtoAdapter.BOOL.encodedSizeWithTag(2, attachmentCellContent.is_camera_only) + attachmentCellContent.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, AttachmentCellContent attachmentCellContent) throws IOException {
            // Each item gets its own tag-1 entry, so a list of three items writes field 1 three
            // times.
            AttachmentCellItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, attachmentCellContent.items);
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 2, attachmentCellContent.is_camera_only);
            // Unknown fields go last, so data read but not understood survives a decode/encode
            // round trip.
            protoWriter.writeBytes(attachmentCellContent.unknownFields());
        }

        @Override
        public AttachmentCellContent decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 means the message's bytes are used up.
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag != 2) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            // If field 2 appears more than once, the last value wins.
                            builder.isCameraOnly = ProtoAdapter.BOOL.decode(protoReader);
                        }
                    } else {
                        // Each tag-1 entry adds one item, in the order read.
                        builder.items.add(AttachmentCellItem.ADAPTER.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    // Throws if field 2 never appeared in the input.
                    return builder.build();
                }
            }
        }
    }
}
