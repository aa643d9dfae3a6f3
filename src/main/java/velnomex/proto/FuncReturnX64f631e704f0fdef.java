/*
 * Holds an immutable protobuf message whose required field 1 is a MessageType enum ret and whose
 * optional field 255 is a byte string, built through FuncReturnMessageTypeBuilder and converted by
 * the static ADAPTER. Decoding reads tags into a fresh builder and ends in build(). An enum number
 * with no MessageType constant is kept as a raw unknown varint instead of being set. In that case
 * ret stays unset, and build() fails unless tag 1 also carries a known value. encode and
 * encodedSize both cover ret, _molten_ctx when non-null, and unknown fields.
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

public final class FuncReturnX64f631e704f0fdef extends Message<FuncReturnX64f631e704f0fdef, FuncReturnX64f631e704f0fdef.FuncReturnMessageTypeBuilder> {
  public static final ProtoAdapter<FuncReturnX64f631e704f0fdef> ADAPTER = new FuncReturnMessageTypeAdapter();

  private static final long serialVersionUID = 0L;

  public static final MessageType DEFAULT_RET = MessageType.VAR_MESSAGE_TYPE_DOUBAO;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MessageType ret;

  public final ByteString _molten_ctx;

  public FuncReturnX64f631e704f0fdef(MessageType ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX64f631e704f0fdef(MessageType ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnMessageTypeBuilder newBuilder() {
    // Copies the fields and unknown fields, so any unrecognised enum number saved during decode
    // carries over to the builder.
    FuncReturnMessageTypeBuilder builder = new FuncReturnMessageTypeBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code in hex, not ret.
    return getClass().getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class FuncReturnMessageTypeBuilder extends Message.Builder<FuncReturnX64f631e704f0fdef, FuncReturnMessageTypeBuilder> {
    public MessageType ret;

    public ByteString _molten_ctx;

    public FuncReturnMessageTypeBuilder() {
    }

    @Override
    public FuncReturnX64f631e704f0fdef build() {
      // Required: a null ret throws here, while _molten_ctx may be null.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX64f631e704f0fdef(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class FuncReturnMessageTypeAdapter extends ProtoAdapter<FuncReturnX64f631e704f0fdef> {
    FuncReturnMessageTypeAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX64f631e704f0fdef.class);
    }

    @Override
    public int encodedSize(FuncReturnX64f631e704f0fdef value) {
      // The enum is sized as the varint of its number under key byte 8, matching what encode
      // writes.
      return MessageType.ADAPTER.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX64f631e704f0fdef value) throws IOException {
      MessageType.ADAPTER.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Unknown fields, including raw enum numbers from field 1, are written after the known
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnX64f631e704f0fdef decode(ProtoReader reader) throws IOException {
      FuncReturnMessageTypeBuilder builder = new FuncReturnMessageTypeBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If the number matches no MessageType constant, the exception carries it. The catch
            // records it as an unknown VARINT under tag 1 and leaves ret as it was, so the number
            // can still be written back.
            try {
              builder.ret = MessageType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
