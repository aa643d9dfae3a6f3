/*
 * Holds three strings, id under tag 1, version under tag 2 and policy_set_key under tag 3, and
 * converts them to and from the protobuf wire format through Wire. A Builder gathers the values,
 * and build() hands them, plus buffered unknown fields, to the constructor; newBuilder() reverses
 * that for editing. Decoding presets each string to empty, while encoding and size calculation
 * skip only null strings. All three methods must keep the same tags.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PolicyPair extends Message<PolicyPair, PolicyPair.Builder> {
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public static final ProtoAdapter<PolicyPair> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final String id;

    public final String version;

    public final String policy_set_key;

    public PolicyPair(String id, String version, String policy_set_key) {
        this(id, version, policy_set_key, ByteString.EMPTY);
    }

    public PolicyPair(String id, String version, String policy_set_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.version = version;
        // Strings are stored as given. Any of them may be null when the message comes from a
        // Builder whose field was never set.
        this.policy_set_key = policy_set_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.version = version;
        builder.policy_set_key = policy_set_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Shows only the class name and hexadecimal hash code, so none of the three strings appear
        // when this object is printed.
        return PolicyPair.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<PolicyPair, Builder> {
        public String id;

        public String version;

        public String policy_set_key;

        @Override
        public PolicyPair build() {
            return new PolicyPair(id, version, policy_set_key, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<PolicyPair> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyPair.class);
        }

        @Override
        public PolicyPair decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Proto3-style defaults: bytes holding only tag 2 give a set version, while id and
            // policy_set_key stay "" rather than the null a fresh Builder holds.
            builder.id = "";
            builder.version = "";
            builder.policy_set_key = "";
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                switch (nextTag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // If tag 1 appears twice, the later value wins, because the assignment
                        // simply overwrites.
                        builder.id = STRING.decode(reader);
                        break;
                    case 2:
                        builder.version = STRING.decode(reader);
                        break;
                    case 3:
                        builder.policy_set_key = STRING.decode(reader);
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 to 3 are kept as raw bytes, and encode writes them
                        // back after the known fields.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, PolicyPair value) throws IOException {
            // Only null is skipped; an empty id from decode is still handed to encodeWithTag.
            if (value.id != null) {
                STRING.encodeWithTag(writer, 1, value.id);
            }
            if (value.version != null) {
                STRING.encodeWithTag(writer, 2, value.version);
            }
            if (value.policy_set_key != null) {
                STRING.encodeWithTag(writer, 3, value.policy_set_key);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyPair value) {
            // Must total exactly the bytes encode writes. For example, a null version adds 0 here,
            // just as encode writes nothing for it.
            String id = value.id;
            int size = id != null ? STRING.encodedSizeWithTag(1, id) : 0;
            String version = value.version;
            size += version != null ? STRING.encodedSizeWithTag(2, version) : 0;
            String policySetKey = value.policy_set_key;
            return size + (policySetKey != null ? STRING.encodedSizeWithTag(3, policySetKey) : 0) + value.unknownFields().size();
        }
    }
}
