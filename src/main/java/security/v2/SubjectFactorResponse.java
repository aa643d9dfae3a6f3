/*
 * Holds four fields as an immutable Wire message: user_group_ids, user_dept_id_paths,
 * user_dept_ids_with_parent and common_factors_map, on tags 1 to 4. Builder starts all four
 * collections empty, build() freezes them, and newBuilder() hands back mutable copies. The nested
 * Adapter encodes the fields in tag order and nests UserDeptIdPath and FactorVal messages through
 * their own adapters, so any change to those adapters changes these bytes too. Unknown fields read
 * during decode are kept and written after tag 4.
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
import java.util.Map;

import okio.ByteString;

public final class SubjectFactorResponse extends Message<SubjectFactorResponse, SubjectFactorResponse.Builder> {

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    /**
     * Must stay below RAW_TYPE_ADAPTER. Static fields initialise in source order, so moving it
     * above would capture null.
     */
    public static final ProtoAdapter<SubjectFactorResponse> ADAPTER = SubjectFactorResponse
            .RAW_TYPE_ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder().setSerde(true).build()).build();
    private static final long serialVersionUID = 0L;

    public final List<String> user_group_ids;
    public final List<UserDeptIdPath> user_dept_id_paths;
    public final List<String> user_dept_ids_with_parent;
    public final Map<String, FactorVal> common_factors_map;

    public SubjectFactorResponse(List<String> user_group_ids,
            List<UserDeptIdPath> user_dept_id_paths,
            List<String> user_dept_ids_with_parent,
            Map<String, FactorVal> common_factors_map) {
        this(user_group_ids, user_dept_id_paths, user_dept_ids_with_parent, common_factors_map,
                ByteString.EMPTY);
    }

    public SubjectFactorResponse(List<String> user_group_ids,
            List<UserDeptIdPath> user_dept_id_paths,
            List<String> user_dept_ids_with_parent,
            Map<String, FactorVal> common_factors_map,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_group_ids = Internal.immutableCopyOf("user_group_ids", user_group_ids);
        this.user_dept_id_paths = Internal
                .immutableCopyOf("user_dept_id_paths", user_dept_id_paths);
        this.user_dept_ids_with_parent = Internal
                .immutableCopyOf("user_dept_ids_with_parent", user_dept_ids_with_parent);
        // Like the three lists, the map must not be null, and it is stored as an immutable copy.
        this.common_factors_map = Internal.immutableCopyOf("common_factors_map", common_factors_map);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_group_ids = Internal.copyOf("user_group_ids", user_group_ids);
        builder.user_dept_id_paths = Internal.copyOf("user_dept_id_paths", user_dept_id_paths);
        builder.user_dept_ids_with_parent = Internal
                .copyOf("user_dept_ids_with_parent", user_dept_ids_with_parent);
        // Each collection is copied into a mutable one, so edits on the builder leave this message
        // as it was.
        builder.common_factors_map = Internal.copyOf("common_factors_map", common_factors_map);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        return SubjectFactorResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<SubjectFactorResponse, Builder>
            implements RawTypeBuilder<SubjectFactorResponse> {
        public List<String> user_group_ids;
        public List<UserDeptIdPath> user_dept_id_paths;
        public List<String> user_dept_ids_with_parent;
        public Map<String, FactorVal> common_factors_map;

        /**
         * All four start empty rather than null, because decode appends straight into them and the
         * constructor copies each one.
         */
        public Builder() {
            this.user_group_ids = Internal.newMutableList();
            this.user_dept_id_paths = Internal.newMutableList();
            this.user_dept_ids_with_parent = Internal.newMutableList();
            this.common_factors_map = Internal.newMutableMap();
        }

        public SubjectFactorResponse build() {
            return new SubjectFactorResponse(user_group_ids, user_dept_id_paths,
                    user_dept_ids_with_parent,
                    common_factors_map, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<SubjectFactorResponse>
            implements RawTypeAdapter<SubjectFactorResponse> {
        /**
         * Writes each map entry as its own tag 4 field that holds the key as tag 1 and the
         * FactorVal as tag 2. Decoding one such field yields a map with that single entry.
         */
        private final ProtoAdapter<Map<String, FactorVal>> commonFactorsMapAdapter =
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FactorVal.ADAPTER);

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SubjectFactorResponse.class);
        }

        public int encodedSize(SubjectFactorResponse value) {
            // The sum must match what encode writes, because a writer uses it as the length prefix
            // when this message is nested. An empty list or map adds 0.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_group_ids)
                    + UserDeptIdPath.ADAPTER.asRepeated().encodedSizeWithTag(2, value.user_dept_id_paths)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.user_dept_ids_with_parent)
                    + commonFactorsMapAdapter.encodedSizeWithTag(4, value.common_factors_map)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SubjectFactorResponse value) throws IOException {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_group_ids);
            UserDeptIdPath.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.user_dept_id_paths);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.user_dept_ids_with_parent);
            commonFactorsMapAdapter.encodeWithTag(writer, 4, value.common_factors_map);
            writer.writeBytes(value.unknownFields());
        }

        public SubjectFactorResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == 1) {
                    builder.user_group_ids.add(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    // Each tag 2 field is a whole UserDeptIdPath read by that type's adapter and
                    // appended in wire order.
                    builder.user_dept_id_paths.add(UserDeptIdPath.ADAPTER.decode(reader));
                } else if (nextTag == 3) {
                    builder.user_dept_ids_with_parent.add(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 4) {
                    // Each tag 4 field carries one entry, merged in with putAll, so a key that
                    // appears twice keeps the value read last.
                    builder.common_factors_map.putAll(commonFactorsMapAdapter.decode(reader));
                } else if (nextTag == -1) {
                    break;
                } else {
                    // Fields on other tags are kept raw with their wire encoding, so encode can
                    // write them back unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter()
                            .decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
