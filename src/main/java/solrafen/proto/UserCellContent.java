/*
 * Defines a protobuf message that lists UserCell entries in repeated tag 1 with a required
 * is_extend flag at tag 2. The builder starts with an empty user list and checks only the flag, so
 * a message with no users is valid. Encoding writes each user as its own length-delimited tag 1
 * entry, then the flag, then any unknown fields. Decoding appends one user per tag 1 occurrence
 * and keeps unrecognised tags.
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

public final class UserCellContent extends Message<UserCellContent, UserCellContent.UserCellContentBuilder> {
    public static final ProtoAdapter<UserCellContent> ADAPTER = new UserCellContentAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the builder nor the decoder applies this value, so input without tag 2 still fails
     * in build().
     */
    public static final Boolean DEFAULT_IS_EXTEND = false;

    public final List<UserCell> users;

    public final Boolean is_extend;

    public UserCellContent(List<UserCell> users, Boolean is_extend) {
        this(users, is_extend, ByteString.EMPTY);
    }

    public UserCellContent(List<UserCell> users, Boolean is_extend, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.users = Internal.immutableCopyOf("users", users);
        this.is_extend = is_extend;
    }

    @Override
    public UserCellContentBuilder newBuilder() {
        UserCellContentBuilder builder = new UserCellContentBuilder();
        builder.users = Internal.copyOf("users", this.users);
        builder.is_extend = this.is_extend;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hex hash code, not the users.
        return super.getClass().getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public static final class UserCellContentBuilder extends Message.Builder<UserCellContent, UserCellContentBuilder> {
        public List<UserCell> users;

        public Boolean is_extend;

        public UserCellContentBuilder() {
            // Starting empty lets decode add users directly, and a builder with no users still
            // builds.
            this.users = Internal.newMutableList();
        }

        @Override
        public UserCellContent build() {
            // Only is_extend is checked; an empty users list is accepted.
            if (this.is_extend == null) {
                throw Internal.missingRequiredFields(this.is_extend, "is_extend");
            }
            return new UserCellContent(this.users, this.is_extend, super.buildUnknownFields());
        }
    }

    private static final class UserCellContentAdapter extends ProtoAdapter<UserCellContent> {
        UserCellContentAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UserCellContent.class);
        }

        @Override
        public int encodedSize(UserCellContent value) {
            // Example: two users of 9 bytes each take 1 key byte, 1 length byte and 9 bytes
            // apiece, 22 bytes. A true is_extend adds 2, giving 24 plus unknown fields.
            return UserCell.ADAPTER.asRepeated().encodedSizeWithTag(1, value.users) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_extend) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserCellContent value) throws IOException {
            // The users come first in list order, then the flag, then the unknown fields.
            UserCell.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_extend);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserCellContent decode(ProtoReader reader) throws IOException {
            UserCellContentBuilder builder = new UserCellContentBuilder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // Each tag 1 occurrence decodes one nested UserCell through its adapter.
                        // That adapter throws if the user lacks avatar or text, which aborts this
                        // whole decode.
                        builder.users.add(UserCell.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 overwrites, so the last flag read wins.
                        builder.is_extend = ProtoAdapter.BOOL.decode(reader);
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
            // Throws when tag 2 never appeared, even if users were read.
            return builder.build();
        }
    }
}
