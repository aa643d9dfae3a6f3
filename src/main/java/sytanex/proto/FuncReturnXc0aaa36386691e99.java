/*
 * Defines an immutable protobuf message with two optional fields: a signed 64-bit `ret` (field 1)
 * and a byte string `_molten_ctx` (field 255). It includes a Builder and a Wire adapter. Because
 * build checks nothing, any subset of the fields may be null, including after decoding empty
 * input. Sizing and encoding both skip null fields and finish with the unknown fields kept from
 * decoding, in the same order, so the two always agree.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FuncReturnXc0aaa36386691e99 extends Message<FuncReturnXc0aaa36386691e99, FuncReturnXc0aaa36386691e99.Builder> {
  /**
   * Codec shared by all instances and handed to Message in the constructor.
   */
  public static final ProtoAdapter<FuncReturnXc0aaa36386691e99> ADAPTER = new ProtoAdapter_FuncReturnXc0aaa36386691e99();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnXc0aaa36386691e99(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnXc0aaa36386691e99(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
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
    // Includes only class name and hash code, not the field data.
    return FuncReturnXc0aaa36386691e99.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncReturnXc0aaa36386691e99, Builder> {
    public Long ret;

    public ByteString _molten_ctx;

    public Builder() {
    }

    @Override
    public FuncReturnXc0aaa36386691e99 build() {
      // No field is required here, so null values pass straight into the message.
      return new FuncReturnXc0aaa36386691e99(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncReturnXc0aaa36386691e99 extends ProtoAdapter<FuncReturnXc0aaa36386691e99> {
    ProtoAdapter_FuncReturnXc0aaa36386691e99() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXc0aaa36386691e99.class);
    }

    @Override
    public int encodedSize(FuncReturnXc0aaa36386691e99 value) {
      // Null fields contribute zero bytes. For ret = 0 and a null _molten_ctx the size is 2: key
      // byte 8 and one zero value byte.
      return (value.ret != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) : 0)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnXc0aaa36386691e99 value) throws IOException {
      if (value.ret != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      }
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Unrecognised fields collected by decode are re-emitted after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnXc0aaa36386691e99 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops at -1 from nextTag. A duplicated tag leaves the last value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Other tags are decoded by their reported wire encoding and kept, not discarded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the message opened by beginMessage; the token must be the one returned there.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
