/*
 * Defines an immutable protobuf message whose two fields are both optional: a signed 64-bit `ret`
 * (field 1) and a byte string `_molten_ctx` (field 255). It also holds a Builder and a Wire
 * adapter. Builder.build accepts any combination of set or null fields, so decoding input with
 * neither field gives an instance with both null. The adapter skips null fields when sizing and
 * when writing, and always appends kept unknown fields at the end.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnXbb91683c8a1151f8 extends Message<FuncReturnXbb91683c8a1151f8, FuncReturnXbb91683c8a1151f8.Builder> {
  /**
   * Shared codec; each constructor hands it to Message.
   */
  public static final ProtoAdapter<FuncReturnXbb91683c8a1151f8> ADAPTER = new ProtoAdapter_FuncReturnXbb91683c8a1151f8();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnXbb91683c8a1151f8(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnXbb91683c8a1151f8(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints class name and hash code only; field contents are not shown.
    return FuncReturnXbb91683c8a1151f8.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncReturnXbb91683c8a1151f8, Builder> {
    public Long ret;

    public ByteString _molten_ctx;

    public Builder() {
    }

    @Override
    public FuncReturnXbb91683c8a1151f8 build() {
      // Has no required-field check, so ret and _molten_ctx may stay null.
      return new FuncReturnXbb91683c8a1151f8(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncReturnXbb91683c8a1151f8 extends ProtoAdapter<FuncReturnXbb91683c8a1151f8> {
    ProtoAdapter_FuncReturnXbb91683c8a1151f8() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXbb91683c8a1151f8.class);
    }

    @Override
    public int encodedSize(FuncReturnXbb91683c8a1151f8 value) {
      // Each field adds to the size only when non-null, and encode mirrors this. For ret = 1 and
      // an empty _molten_ctx, the size is 2 for field 1 plus 3 for field 255: a two-byte key 2042
      // and a zero length byte.
      return (value.ret != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) : 0)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnXbb91683c8a1151f8 value) throws IOException {
      if (value.ret != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      }
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Bytes of tags that decode did not recognise are written back after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnXbb91683c8a1151f8 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag keeps only its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // An unrecognised tag is kept with its reported encoding, so re-encoding preserves it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage; the token marks which message is being closed.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
