/*
 * Wire protobuf message that declares no fields, so every tag it meets is stored as an unknown
 * field. Decoding reads each field with its own wire encoding into a Builder. Encoding writes
 * those stored bytes back verbatim, and `encodedSize` is simply their length. An instance made
 * with the no-argument constructor therefore encodes to zero bytes.
 */
package velnomex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class __molten_ffi_placeholder extends Message<__molten_ffi_placeholder, __molten_ffi_placeholder.Builder> {
    public static final ProtoAdapter<__molten_ffi_placeholder> ADAPTER;
    private static final long serialVersionUID = 0;

    static {
        ADAPTER = new PlaceholderAdapter();
    }

    public __molten_ffi_placeholder() {
        // Uses `ByteString.EMPTY`, so the instance carries no unknown fields.
        this(ByteString.EMPTY);
    }

    public __molten_ffi_placeholder(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return __molten_ffi_placeholder.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class PlaceholderAdapter extends ProtoAdapter<__molten_ffi_placeholder> {
        PlaceholderAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, __molten_ffi_placeholder.class);
        }

        @Override
        public __molten_ffi_placeholder decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // The encoding must be peeked before reading, so the raw adapter knows how many
                // bytes the field spans and the value can be saved with its type.
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, __molten_ffi_placeholder value) throws IOException {
            // Output is exactly the bytes gathered during decode or passed to the constructor.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(__molten_ffi_placeholder value) {
            return value.unknownFields().size();
        }
    }

    public static final class Builder extends Message.Builder<__molten_ffi_placeholder, Builder> {
        @Override
        public __molten_ffi_placeholder build() {
            // Always succeeds, since there are no required fields.
            return new __molten_ffi_placeholder(super.buildUnknownFields());
        }
    }
}
