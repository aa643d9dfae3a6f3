/*
 * Defines a protobuf message that pairs two required strings, avatar at tag 1 and text at tag 2.
 * The builder throws if either is null. The nested adapter writes both unconditionally, then any
 * unknown fields. It reads them back through the builder and keeps other tags as unknown fields.
 * UserCellContent decodes a repeated list of these, so a bad entry fails the whole list.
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

public final class UserCell extends Message<UserCell, UserCell.UserCellBuilder> {
    public static final ProtoAdapter<UserCell> ADAPTER = new UserCellAdapter();

    private static final long serialVersionUID = 0L;

    public final String avatar;

    public final String text;

    public UserCell(String avatar, String text) {
        this(avatar, text, ByteString.EMPTY);
    }

    public UserCell(String avatar, String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.avatar = avatar;
        this.text = text;
    }

    @Override
    public UserCellBuilder newBuilder() {
        UserCellBuilder builder = new UserCellBuilder();
        builder.avatar = this.avatar;
        builder.text = this.text;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hex hash code, never the avatar or the text.
        return super.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class UserCellBuilder extends Message.Builder<UserCell, UserCellBuilder> {
        public String avatar;

        public String text;

        public UserCellBuilder() {
        }

        @Override
        public UserCell build() {
            // Either null fails the build; empty strings pass. Both fields go into one call, which
            // is given each field's name beside its value.
            if (this.avatar == null || this.text == null) {
                throw Internal.missingRequiredFields(this.avatar, "avatar", this.text, "text");
            }
            return new UserCell(this.avatar, this.text, super.buildUnknownFields());
        }
    }

    private static final class UserCellAdapter extends ProtoAdapter<UserCell> {
        UserCellAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UserCell.class);
        }

        @Override
        public int encodedSize(UserCell value) {
            // Example: avatar "ab" costs 1 key byte, 1 length byte and 2 bytes, 4 in all. Text
            // "xyz" costs 1 + 1 + 3 = 5. The total is 9 plus the size of any unknown fields.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.avatar) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserCell value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.avatar);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            // Unknown fields are written after both strings, so their original position is not
            // kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserCell decode(ProtoReader reader) throws IOException {
            UserCellBuilder builder = new UserCellBuilder();
            long token = reader.beginMessage();
            int tag;
            // A repeated tag overwrites, so the last avatar or text read is the one kept.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.avatar = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.text = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // stored as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            // Throws when tag 1 or tag 2 was absent, so a partial user never comes out of decode.
            return builder.build();
        }
    }
}
