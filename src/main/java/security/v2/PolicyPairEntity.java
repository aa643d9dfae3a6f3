/*
 * Defines a Wire protobuf message with two strings: an id under tag 1 and a version under tag 2.
 * The nested Adapter reads bytes into a Builder and then builds an immutable instance, and it
 * turns an instance back into bytes. newBuilder goes the other way, so a value can be edited. Tags
 * the adapter does not know are kept as unknown-field bytes and written again after the known
 * fields, so they survive a decode followed by an encode.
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

public final class PolicyPairEntity extends Message<PolicyPairEntity, PolicyPairEntity.Builder> {

    private static final long serialVersionUID = 0L;

    /**
     * One shared adapter, which every constructor hands to the Message superclass for
     * serialization.
     */
    public static final ProtoAdapter<PolicyPairEntity> ADAPTER = new Adapter();

    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

    public final String id;

    public final String version;

    public PolicyPairEntity(String id, String version) {
        this(id, version, ByteString.EMPTY);
    }

    /**
     * Both strings are stored as given and may be null; encode then leaves that field out, so a
     * null id comes back from decode as the empty string.
     */
    public PolicyPairEntity(String id, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.version = version;
    }

    @Override
    public Builder newBuilder() {
        // The builder gets the same field values and unknown bytes, so building it again at once
        // encodes to the same bytes.
        Builder builder = new Builder();
        builder.id = this.id;
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash in hex, never the id or version.
        return PolicyPairEntity.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class Adapter extends ProtoAdapter<PolicyPairEntity> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PolicyPairEntity.class);
        }

        @Override
        public PolicyPairEntity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Both fields start empty, so a message that lacks tag 1 or tag 2 decodes to "" for
            // that field instead of null.
            builder.id = "";
            builder.version = "";
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag appears twice, the later
            // value overwrites the earlier one.
            for (int tag;(tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        builder.version = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // on the builder rather than dropped.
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
        public void encode(ProtoWriter writer, PolicyPairEntity value) throws IOException {
            if (value.id != null) {ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);}
            if (value.version != null) {ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);}
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(PolicyPairEntity value) {
            int redCall = 0;
            if (value.id != null) {redCall += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);}
            if (value.version != null) {redCall += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);}
            redCall += value.unknownFields().size();
            return redCall;
        }
    }


    public static final class Builder extends Message.Builder<PolicyPairEntity, Builder> {

        public String id;

        public String version;

        @Override
        public PolicyPairEntity build() {
            // No field is required here, so null or empty values pass straight through.
            return new PolicyPairEntity(id, version, super.buildUnknownFields());
        }
    }

}
