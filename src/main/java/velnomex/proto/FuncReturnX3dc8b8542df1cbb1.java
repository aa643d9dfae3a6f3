/*
 * Holds an immutable protobuf message with a required boolean ret in field 1 and an optional byte
 * string in field 255, built through FuncReturnBoolBuilder and converted by the static ADAPTER.
 * Decoding feeds each known tag into a fresh builder, stores other tags as unknown fields and ends
 * in build(), so a payload without field 1 fails. encode writes ret, then _molten_ctx when
 * non-null, then unknown fields. encodedSize must sum exactly those parts.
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

public final class FuncReturnX3dc8b8542df1cbb1 extends Message<FuncReturnX3dc8b8542df1cbb1, FuncReturnX3dc8b8542df1cbb1.FuncReturnBoolBuilder> {
  public static final ProtoAdapter<FuncReturnX3dc8b8542df1cbb1> ADAPTER = new FuncReturnBoolAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_RET = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean ret;

  public final ByteString _molten_ctx;

  public FuncReturnX3dc8b8542df1cbb1(Boolean ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX3dc8b8542df1cbb1(Boolean ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnBoolBuilder newBuilder() {
    // Copies the fields and unknown fields out, so this immutable message is never changed through
    // the builder.
    FuncReturnBoolBuilder builder = new FuncReturnBoolBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code in hex, never ret or the byte string.
    return getClass().getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class FuncReturnBoolBuilder extends Message.Builder<FuncReturnX3dc8b8542df1cbb1, FuncReturnBoolBuilder> {
    public Boolean ret;

    public ByteString _molten_ctx;

    public FuncReturnBoolBuilder() {
    }

    @Override
    public FuncReturnX3dc8b8542df1cbb1 build() {
      // A false ret is accepted; only a missing one throws, for example after decoding input with
      // no field 1.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX3dc8b8542df1cbb1(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class FuncReturnBoolAdapter extends ProtoAdapter<FuncReturnX3dc8b8542df1cbb1> {
    FuncReturnBoolAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX3dc8b8542df1cbb1.class);
    }

    @Override
    public int encodedSize(FuncReturnX3dc8b8542df1cbb1 value) {
      // Field 1 always costs 2 bytes (key byte 8 plus one value byte), whether ret is true or
      // false, since any non-null ret is written.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX3dc8b8542df1cbb1 value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Writing unknown fields last keeps them through a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnX3dc8b8542df1cbb1 decode(ProtoReader reader) throws IOException {
      FuncReturnBoolBuilder builder = new FuncReturnBoolBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value wins.
          case 1: builder.ret = ProtoAdapter.BOOL.decode(reader); break;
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
