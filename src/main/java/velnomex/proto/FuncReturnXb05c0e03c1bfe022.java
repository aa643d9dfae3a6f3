/*
 * Wire protobuf message with a required bytes field `ret` (tag 1), an optional bytes field
 * `_molten_ctx` (tag 255), and any unknown fields. The nested adapter decodes wire data into a
 * Builder, and the Builder's build enforces `ret`. Encoding writes `ret`, then the context if
 * present, then the saved unknown bytes. `encodedSize` mirrors `encode`, so the two must change
 * together. `newBuilder` copies an instance's fields and unknown fields into a fresh Builder for
 * edits.
 */
package velnomex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnXb05c0e03c1bfe022 extends Message<FuncReturnXb05c0e03c1bfe022, FuncReturnXb05c0e03c1bfe022.Builder> {
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final ByteString DEFAULT_RET;
    public static final ProtoAdapter<FuncReturnXb05c0e03c1bfe022> ADAPTER;
    private static final long serialVersionUID = 0;
    public final ByteString _molten_ctx;
    public final ByteString ret;

    static {
        ADAPTER = new FuncReturnAdapter();
        // Both defaults share the one empty ByteString instance.
        ByteString by = ByteString.EMPTY;
        DEFAULT_RET = by;
        DEFAULT__MOLTEN_CTX = by;
    }

    /**
     * Convenience form with no unknown fields. Neither argument is checked here, so a null `ret`
     * is only rejected when built through Builder.
     */
    public FuncReturnXb05c0e03c1bfe022(ByteString ret, ByteString moltenCtx) {
        this(ret, moltenCtx, ByteString.EMPTY);
    }

    public FuncReturnXb05c0e03c1bfe022(ByteString ret, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ret = this.ret;
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return FuncReturnXb05c0e03c1bfe022.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class FuncReturnAdapter extends ProtoAdapter<FuncReturnXb05c0e03c1bfe022> {
        FuncReturnAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXb05c0e03c1bfe022.class);
        }

        @Override
        public FuncReturnXb05c0e03c1bfe022 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from `beginMessage` must be handed to `endMessage` after the loop stops on
            // tag -1, which marks the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                if (tag == 1) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    builder.ret = ProtoAdapter.BYTES.decode(reader);
                } else if (tag == 255) {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                } else {
                    // Any other tag is read with the encoding found on the wire and kept, so
                    // `encode` can write it back.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, FuncReturnXb05c0e03c1bfe022 value) throws IOException {
            ProtoAdapter<ByteString> adapter = ProtoAdapter.BYTES;
            adapter.encodeWithTag(writer, 1, value.ret);
            ByteString moltenCtx = value._molten_ctx;
            // Tag 255 needs a two-byte key, since (255 << 3) | 2 = 2042 is over 127. A 10-byte
            // context therefore costs 2 + 1 + 10 = 13 bytes, against 1 + 1 + 10 = 12 for `ret`.
            if (moltenCtx != null) {
                adapter.encodeWithTag(writer, 255, moltenCtx);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(FuncReturnXb05c0e03c1bfe022 value) {
            ProtoAdapter<ByteString> adapter = ProtoAdapter.BYTES;
            int size = adapter.encodedSizeWithTag(1, value.ret);
            ByteString moltenCtx = value._molten_ctx;
            // Must match `encode` term for term, including leaving out tag 255 when the context is
            // null.
            return size + (moltenCtx != null ? adapter.encodedSizeWithTag(255, moltenCtx) : 0)
                    + value.unknownFields().size();
        }
    }

    public static final class Builder extends Message.Builder<FuncReturnXb05c0e03c1bfe022, Builder> {
        public ByteString moltenCtx;
        public ByteString ret;

        @Override
        public FuncReturnXb05c0e03c1bfe022 build() {
            ByteString byteString = this.ret;
            if (byteString != null) {
                return new FuncReturnXb05c0e03c1bfe022(byteString, this.moltenCtx, super.buildUnknownFields());
            }
            // Reached only when `ret` is null; a null context alone never fails the build.
            throw Internal.missingRequiredFields(byteString, "ret");
        }
    }
}
