/*
 * Holds an immutable protobuf message that requires a signed 64-bit `ret` in field 1 and
 * optionally carries a byte string `_molten_ctx` in field 255. It comes with a Builder and a Wire
 * adapter. Construction through Builder.build, including every decode, fails when ret is absent.
 * The adapter computes the size and writes the bytes in one fixed order: field 1, field 255, then
 * any unknown fields collected while decoding.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnXbdb74b4af0435ac5 extends Message<FuncReturnXbdb74b4af0435ac5, FuncReturnXbdb74b4af0435ac5.Builder> {
  /**
   * One codec per class, passed to Message by the constructor.
   */
  public static final ProtoAdapter<FuncReturnXbdb74b4af0435ac5> ADAPTER = new ProtoAdapter_FuncReturnXbdb74b4af0435ac5();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnXbdb74b4af0435ac5(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnXbdb74b4af0435ac5(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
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
    // Output holds no field values, only class name and hashed identity.
    return FuncReturnXbdb74b4af0435ac5.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncReturnXbdb74b4af0435ac5, Builder> {
    public Long ret;

    public ByteString _molten_ctx;

    public Builder() {
    }

    @Override
    public FuncReturnXbdb74b4af0435ac5 build() {
      // Stops a message from being built without ret. Decoding input that lacks field 1 therefore
      // throws here rather than returning a partial message.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnXbdb74b4af0435ac5(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncReturnXbdb74b4af0435ac5 extends ProtoAdapter<FuncReturnXbdb74b4af0435ac5> {
    ProtoAdapter_FuncReturnXbdb74b4af0435ac5() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXbdb74b4af0435ac5.class);
    }

    @Override
    public int encodedSize(FuncReturnXbdb74b4af0435ac5 value) {
      // Field 1 is always counted; only field 255 is guarded for null. ret = 300 needs one key
      // byte plus two varint bytes, 3 in total, and a negative ret needs 1 + 10 bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnXbdb74b4af0435ac5 value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Writing the preserved unknown bytes last keeps fields this class does not model through a
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnXbdb74b4af0435ac5 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag signals the end of the message with -1. Later occurrences of a tag replace earlier
      // ones.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Tags other than 1 and 255 are decoded raw by their wire encoding and saved on the
            // builder.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must close the message begun with this token before the builder is built.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
