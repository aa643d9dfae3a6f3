/*
 * Carries a map from string keys to ValidateContext values as an immutable Wire message and
 * converts it to and from protobuf bytes. Each entry travels as its own tag 1 field with the key
 * and the ValidateContext nested inside, and decode merges the entries back into one map. Builder
 * starts with an empty map and build() freezes it, while newBuilder() gives back a mutable copy.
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
import java.util.Map;

import okio.ByteString;

public final class ValidateRequest extends Message<ValidateRequest, ValidateRequest.Builder> {

    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .c(new OptionsExt.Builder()
            .setSerde(true)
            .build()).build();
    /**
     * Must stay below RAW_TYPE_ADAPTER, since static fields initialise in source order and an
     * earlier declaration would read null.
     */
    public static final ProtoAdapter<ValidateRequest> ADAPTER = ValidateRequest
            .RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0L;

    /**
     * 鉴权上下文
     */
    public final Map<String, ValidateContext> params;

    public ValidateRequest(Map<String, ValidateContext> params) {
        this(params, ByteString.EMPTY);
    }

    public ValidateRequest(Map<String, ValidateContext> params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The map must not be null; it is stored as an immutable copy, so later builder changes
        // are not seen here.
        this.params = Internal.immutableCopyOf("params", params);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so entries can be added or replaced on the builder without touching this
        // request.
        builder.params = Internal.copyOf("params", params);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        return ValidateRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<ValidateRequest, Builder>
            implements RawTypeBuilder<ValidateRequest> {
        public Map<String, ValidateContext> params;

        public Builder() {
            this.params = Internal.newMutableMap();
        }

        public ValidateRequest build() {
            return new ValidateRequest(params, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<ValidateRequest>
            implements RawTypeAdapter<ValidateRequest> {
        /**
         * Each entry is written as a tag 1 field with the key on tag 1 and the ValidateContext on
         * tag 2, and decoding one field gives back a map of that single entry.
         */
        private final ProtoAdapter<Map<String, ValidateContext>> paramsAdapter =
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ValidateContext.ADAPTER);

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ValidateRequest.class);
        }

        public int encodedSize(ValidateRequest value) {
            // An empty map adds 0 bytes, so an empty request with no unknown fields encodes to no
            // bytes at all.
            return paramsAdapter.encodedSizeWithTag(1, value.params)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ValidateRequest value) throws IOException {
            paramsAdapter.encodeWithTag(writer, 1, value.params);
            writer.writeBytes(value.unknownFields());
        }

        public ValidateRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != 1) {
                    if (nextTag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Entries merge through putAll, so a key sent twice keeps the last context.
                    // Each value goes through ValidateContext.ADAPTER, which turns a missing
                    // required tag into an empty string instead of an error.
                    builder.params.putAll(paramsAdapter.decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
