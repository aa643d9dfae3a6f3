/*
 * Defines a Wire protobuf response that holds a repeated PolicyPair field under tag 1 and a
 * string-to-string map under tag 2. The Adapter gathers each tag 1 record into the builder's list
 * and merges each tag 2 entry into the builder's map, then builds the response. The constructor
 * takes unmodifiable copies of both collections, and newBuilder hands back mutable copies, so
 * neither side can change the other. Unknown tags are kept and written after the known fields.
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

import codec.TypedAdapter;
import codec.TypedBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class PolicyPairResponse extends Message<PolicyPairResponse, PolicyPairResponse.Builder> {

    private static final long serialVersionUID = 0L;

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

    public static final ProtoAdapter<PolicyPairResponse> ADAPTER = RAW_TYPE_ADAPTER;

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public final List<PolicyPair> policy_pairs;

    public final Map<String, String> policy_type_2_combine_algorithm_map;

    public PolicyPairResponse(List<PolicyPair> policy_pairs, Map<String, String> policy_type_2_combine_algorithm_map) {
        this(policy_pairs, policy_type_2_combine_algorithm_map, ByteString.EMPTY);
    }

    public PolicyPairResponse(List<PolicyPair> policy_pairs, Map<String, String> policy_type_2_combine_algorithm_map, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an unmodifiable copy of each collection, so later changes to the caller's or
        // builder's list and map do not reach this message.
        this.policy_pairs = Internal.immutableCopyOf("policy_pairs", policy_pairs);
        this.policy_type_2_combine_algorithm_map = Internal.immutableCopyOf("policy_type_2_combine_algorithm_map", policy_type_2_combine_algorithm_map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder mutable copies, so adding to them leaves this message unchanged.
        builder.policy_pairs = Internal.copyOf("policy_pairs", policy_pairs);
        builder.policy_type_2_combine_algorithm_map = Internal.copyOf("policy_type_2_combine_algorithm_map", policy_type_2_combine_algorithm_map);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, not the pairs or the map.
        return PolicyPairResponse.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<PolicyPairResponse> implements TypedAdapter<PolicyPairResponse> {
        /**
         * One map adapter shared across calls; it writes each map entry as its own key/value
         * record under the field tag.
         */
        final ProtoAdapter<Map<String, String>> policy_type_2_combine_algorithm_mapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,ProtoAdapter.STRING);

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyPairResponse.class);
        }

        @Override
        public PolicyPairResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        // Each tag 1 record holds one PolicyPair, which is appended in wire order,
                        // and duplicates are kept.
                        builder.policy_pairs.add(PolicyPair.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // putAll merges the entries into what was read before, so a key that
                        // appears again replaces its earlier value.
                        builder.policy_type_2_combine_algorithm_map.putAll(this.policy_type_2_combine_algorithm_mapAdapter.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void encode(ProtoWriter writer, PolicyPairResponse value) throws IOException {
            // Writes each pair as a separate tag 1 record; an empty list writes nothing. The map
            // follows as tag 2 records, then the unknown bytes.
            PolicyPair.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.policy_pairs);
            this.policy_type_2_combine_algorithm_mapAdapter.encodeWithTag(writer, 2, value.policy_type_2_combine_algorithm_map);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyPairResponse value) {
            int redCall = 0;
            // Must equal the number of bytes encode produces, so any field added to encode has to
            // be added here too.
            redCall += PolicyPair.ADAPTER.asRepeated().encodedSizeWithTag(1, value.policy_pairs);
            redCall += this.policy_type_2_combine_algorithm_mapAdapter.encodedSizeWithTag(2, value.policy_type_2_combine_algorithm_map);
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<PolicyPairResponse, Builder> implements TypedBuilder<PolicyPairResponse> {

        /**
         * Both collections start empty and mutable, so decode can add to them directly without
         * null checks.
         */
        public List<PolicyPair> policy_pairs = Internal.newMutableList();

        public Map<String, String> policy_type_2_combine_algorithm_map = Internal.newMutableMap();

        @Override
        public PolicyPairResponse build() {
            return new PolicyPairResponse(policy_pairs, policy_type_2_combine_algorithm_map, super.buildUnknownFields());
        }
    }

}
