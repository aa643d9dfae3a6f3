/*
 * Holds one department id path as an ordered list of id strings inside an immutable Wire message,
 * and converts it to and from protobuf bytes with each id as its own tag 1 field.
 * SubjectFactorResponse nests a list of these under its tag 2 and uses ADAPTER for both sizing and
 * encoding, so this adapter's size and its bytes must agree. Builder starts with an empty list
 * that decode appends to, and build() freezes it.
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
 * 组织层级路径结构
 */
public final class UserDeptIdPath extends Message<UserDeptIdPath, UserDeptIdPath.Builder> {

    public static final ProtoAdapter<UserDeptIdPath> ADAPTER = new Adapter();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder()
            .setSerde(true)
            .build()).build();
    private static final long serialVersionUID = 0L;
    public final List<String> user_dept_id_path;

    public UserDeptIdPath(List<String> user_dept_id_path) {
        this(user_dept_id_path, ByteString.EMPTY);
    }

    public UserDeptIdPath(List<String> user_dept_id_path, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The path must not be null and is stored as an immutable copy, so its order and contents
        // are fixed once built.
        this.user_dept_id_path = Internal
                .immutableCopyOf("user_dept_id_path", user_dept_id_path);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy lets a builder extend or change the path without altering this message.
        builder.user_dept_id_path = Internal.copyOf("user_dept_id_path", user_dept_id_path);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return UserDeptIdPath.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<UserDeptIdPath, Builder> {
        public List<String> user_dept_id_path;

        public Builder() {
            this.user_dept_id_path = Internal.newMutableList();
        }

        @Override
        public UserDeptIdPath build() {
            return new UserDeptIdPath(user_dept_id_path, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<UserDeptIdPath> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UserDeptIdPath.class);
        }

        @Override
        public int encodedSize(UserDeptIdPath value) {
            // Example: path ["1","12"] costs (1+1+1)+(1+1+2) = 7 bytes. An empty path costs 0, so
            // when nested it still takes its outer tag plus a zero length.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_dept_id_path)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserDeptIdPath value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_dept_id_path);
            // Unknown fields come after the path, so they survive a round trip through this
            // adapter.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserDeptIdPath decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // Tag 1 appends an id, which keeps the path in wire order. -1 ends the message,
                // and any other tag is stored as an unknown field.
                if (nextTag != 1) {
                    if (nextTag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter()
                            .decode(reader));
                } else {
                    builder.user_dept_id_path.add(ProtoAdapter.STRING.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
