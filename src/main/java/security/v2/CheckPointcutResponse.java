/*
 * Defines a response message that maps string keys to boolean flags, carried as field 1 with one
 * tagged record per entry. It follows the same layout as the request type: a static block assigns
 * ADAPTER from RAW_TYPE_ADAPTER, the message keeps an immutable copy of the map, and the builder
 * holds a mutable one. Decoding merges each entry record into the builder's map and stores
 * unrecognised tags raw, so encode() can replay them after the map.
 */
package security.v2;

import annotation.OptionsExt;

import app.codec.TypedAdapter;
import app.codec.TypedBuilder;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class CheckPointcutResponse extends Message<CheckPointcutResponse, CheckPointcutResponse.CheckPointcutResponseBuilder> {
    private static final long serialVersionUID = 0;
    public static final CheckPointcutResponseAdapter RAW_TYPE_ADAPTER = new CheckPointcutResponseAdapter();
    public static final ProtoAdapter<CheckPointcutResponse> ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS;
    public final Map<String, Boolean> is_under_controlled;

    public CheckPointcutResponse(Map<String, Boolean> is_under_controlled) {
        this(is_under_controlled, ByteString.EMPTY);
    }

    public CheckPointcutResponse(Map<String, Boolean> is_under_controlled, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Keeps an immutable copy of the flags, so later edits to the source map do not show
        // through.
        this.is_under_controlled = Internal.immutableCopyOf("is_under_controlled", is_under_controlled);
    }

    public CheckPointcutResponseBuilder newBuilder() {
        CheckPointcutResponseBuilder builder = new CheckPointcutResponseBuilder();
        // Copies into a mutable map that the builder can edit freely.
        builder.isUnderControlled = Internal.copyOf("is_under_controlled", this.is_under_controlled);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        return CheckPointcutResponse.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    static {
        ADAPTER = RAW_TYPE_ADAPTER;
        MESSAGE_OPTIONS = (new MessageOptions.Builder()).c((new OptionsExt.Builder()).setSerde(true).build()).build();
    }

    private static final class CheckPointcutResponseAdapter extends ProtoAdapter<CheckPointcutResponse> implements TypedAdapter<CheckPointcutResponse> {
        private final ProtoAdapter<Map<String, Boolean>> mapAdapter;

        CheckPointcutResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckPointcutResponse.class);
            // Keys are coded as strings and values as protobuf bools.
            this.mapAdapter = ProtoAdapter.newMapAdapter(STRING, BOOL);
        }

        public int encodedSize(CheckPointcutResponse value) {
            // Adds the size of every entry record to the raw unknown-field bytes, which is the
            // same total encode() produces.
            return this.mapAdapter.encodedSizeWithTag(1, value.is_under_controlled) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CheckPointcutResponse value) throws IOException {
            // Writes the map entries first, then the preserved unknown fields.
            this.mapAdapter.encodeWithTag(writer, 1, value.is_under_controlled);
            writer.writeBytes(value.unknownFields());
        }

        public CheckPointcutResponse decode(ProtoReader reader) throws IOException {
            CheckPointcutResponseBuilder builder = new CheckPointcutResponseBuilder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    // Merges one decoded entry at a time, so for a repeated key the later flag
                    // wins. For example, ("p", true) then ("p", false) yields {p: false}. A key
                    // never sent is simply absent, because this class adds no default.
                    builder.isUnderControlled.putAll(this.mapAdapter.decode(reader));
                }
            }
        }
    }

    public static final class CheckPointcutResponseBuilder extends Message.Builder<CheckPointcutResponse, CheckPointcutResponseBuilder> implements TypedBuilder<CheckPointcutResponse> {
        public Map<String, Boolean> isUnderControlled;

        public CheckPointcutResponseBuilder() {
            // Starts empty, so decode can merge entries into it immediately.
            this.isUnderControlled = Internal.newMutableMap();
        }

        public CheckPointcutResponse build() {
            // Needs no required-field check, so an empty map builds a valid response.
            return new CheckPointcutResponse(this.isUnderControlled, super.buildUnknownFields());
        }
    }
}
