/*
 * Wire protobuf message whose only declared field is the optional bytes field `_molten_ctx` at tag
 * 255; every other tag is kept as an unknown field. The adapter decodes into a Builder, and build,
 * which has no required fields, creates the instance. `encode` writes the context if present and
 * then the raw unknown bytes, and `encodedSize` adds up the same parts.
 */
package velnomex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MoltenContextExtra extends Message<MoltenContextExtra, MoltenContextExtra.Builder> {
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final ProtoAdapter<MoltenContextExtra> ADAPTER;
    private static final long serialVersionUID = 0;
    public final ByteString _molten_ctx;

    static {
        ADAPTER = new MoltenContextExtraAdapter();
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }

    public MoltenContextExtra(ByteString moltenCtx) {
        this(moltenCtx, ByteString.EMPTY);
    }

    /**
     * `moltenCtx` is not checked here: null is allowed and is simply left out on encode.
     */
    public MoltenContextExtra(ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this._molten_ctx = moltenCtx;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.moltenCtx = this._molten_ctx;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return MoltenContextExtra.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class MoltenContextExtraAdapter extends ProtoAdapter<MoltenContextExtra> {
        MoltenContextExtraAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MoltenContextExtra.class);
        }

        @Override
        public MoltenContextExtra decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // `beginMessage` and `endMessage` bracket the loop, and the token ties them to this
            // message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // If tag 255 appears more than once, the last value read is kept.
                if (tag == 255) {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, MoltenContextExtra value) throws IOException {
            ByteString moltenCtx = value._molten_ctx;
            if (moltenCtx != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 255, moltenCtx);
            }
            // Unknown fields go after the known one. A decoded message therefore re-encodes with
            // the same content, though the field order can differ from the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(MoltenContextExtra value) {
            ByteString moltenCtx = value._molten_ctx;
            // A message with no context and no unknown fields is 0 bytes; a 3-byte context gives 2
            // + 1 + 3 = 6.
            return (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0)
                    + value.unknownFields().size();
        }
    }

    public static final class Builder extends Message.Builder<MoltenContextExtra, Builder> {
        public ByteString moltenCtx;

        @Override
        public MoltenContextExtra build() {
            // Never throws. With nothing decoded, `_molten_ctx` stays null.
            return new MoltenContextExtra(this.moltenCtx, super.buildUnknownFields());
        }
    }
}
