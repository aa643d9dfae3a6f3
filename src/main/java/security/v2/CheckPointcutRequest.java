/*
 * Defines a request message that maps string keys to CheckPointcut messages, carried as field 1,
 * where each map entry is its own tagged record. ADAPTER is assigned from RAW_TYPE_ADAPTER in the
 * static block. That block runs after RAW_TYPE_ADAPTER's initializer because it comes later in
 * source order. The constructors hand ADAPTER to the superclass. Decoding merges entries into the
 * builder's map and keeps unrecognised fields raw for re-encoding.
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

public final class CheckPointcutRequest extends Message<CheckPointcutRequest, CheckPointcutRequest.CheckPointcutRequestBuilder> {
    private static final long serialVersionUID = 0;
    public static final CheckPointcutRequestAdapter RAW_TYPE_ADAPTER = new CheckPointcutRequestAdapter();
    public static final ProtoAdapter<CheckPointcutRequest> ADAPTER;
    public static final MessageOptions MESSAGE_OPTIONS;
    public final Map<String, CheckPointcut> params;

    public CheckPointcutRequest(Map<String, CheckPointcut> params) {
        this(params, ByteString.EMPTY);
    }

    public CheckPointcutRequest(Map<String, CheckPointcut> params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Keeps an immutable copy, so the caller's map and any builder map stay independent of
        // this message.
        this.params = Internal.immutableCopyOf("params", params);
    }

    public CheckPointcutRequestBuilder newBuilder() {
        CheckPointcutRequestBuilder builder = new CheckPointcutRequestBuilder();
        // Copies into a mutable map that the builder can edit without touching this message.
        builder.params = Internal.copyOf("params", this.params);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        return CheckPointcutRequest.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    static {
        ADAPTER = RAW_TYPE_ADAPTER;
        MESSAGE_OPTIONS = (new MessageOptions.Builder()).c((new OptionsExt.Builder()).setSerde(true).build()).build();
    }

    private static final class CheckPointcutRequestAdapter extends ProtoAdapter<CheckPointcutRequest> implements TypedAdapter<CheckPointcutRequest> {
        private final ProtoAdapter<Map<String, CheckPointcut>> mapAdapter;

        CheckPointcutRequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CheckPointcutRequest.class);
            // Builds a map adapter with string keys and values coded by CheckPointcut.ADAPTER.
            // Creating it touches CheckPointcut, so that class is initialised first.
            this.mapAdapter = ProtoAdapter.newMapAdapter(STRING, CheckPointcut.ADAPTER);
        }

        public int encodedSize(CheckPointcutRequest value) {
            // Sums the tagged entry records for every map entry plus the unknown-field bytes,
            // matching what encode() writes.
            return this.mapAdapter.encodedSizeWithTag(1, value.params) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CheckPointcutRequest value) throws IOException {
            this.mapAdapter.encodeWithTag(writer, 1, value.params);
            writer.writeBytes(value.unknownFields());
        }

        public CheckPointcutRequest decode(ProtoReader reader) throws IOException {
            CheckPointcutRequestBuilder builder = new CheckPointcutRequestBuilder();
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
                    // Each tag-1 record is one entry. The map adapter returns it as a one-entry
                    // map and putAll merges it, so a key seen twice keeps its later value. For
                    // example, entries ("x", A) then ("x", B) leave params as {x: B}.
                    builder.params.putAll(this.mapAdapter.decode(reader));
                }
            }
        }
    }

    public static final class CheckPointcutRequestBuilder extends Message.Builder<CheckPointcutRequest, CheckPointcutRequestBuilder> implements TypedBuilder<CheckPointcutRequest> {
        public Map<String, CheckPointcut> params;

        public CheckPointcutRequestBuilder() {
            // Starts with an empty mutable map, so decode can putAll into it straight away.
            this.params = Internal.newMutableMap();
        }

        /**
         * There are no required fields, so an empty params map builds a valid, empty request.
         */
        public CheckPointcutRequest build() {
            return new CheckPointcutRequest(this.params, super.buildUnknownFields());
        }
    }
}
