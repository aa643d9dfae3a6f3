/*
 * Holds an immutable protobuf message with a required 64-bit integer ret in field 1 and an
 * optional byte string in field 255, built through FuncReturnLongBuilder and converted by the
 * static ADAPTER. decode reads tags into a fresh builder until nextTag returns -1 and keeps any
 * other tag as an unknown field. It finishes with build(), which rejects input that lacks field 1.
 * encode and encodedSize both handle ret, then _molten_ctx when non-null, then unknown fields.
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

public final class FuncReturnX31709008a17eb2c2 extends Message<FuncReturnX31709008a17eb2c2, FuncReturnX31709008a17eb2c2.FuncReturnLongBuilder> {
  public static final ProtoAdapter<FuncReturnX31709008a17eb2c2> ADAPTER = new FuncReturnLongAdapter();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX31709008a17eb2c2(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX31709008a17eb2c2(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnLongBuilder newBuilder() {
    // The builder receives the same field values and unknown fields, so later builder edits leave
    // this message unchanged.
    FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return getClass().getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class FuncReturnLongBuilder extends Message.Builder<FuncReturnX31709008a17eb2c2, FuncReturnLongBuilder> {
    public Long ret;

    public ByteString _molten_ctx;

    public FuncReturnLongBuilder() {
    }

    @Override
    public FuncReturnX31709008a17eb2c2 build() {
      // ret must be set, even to 0; only _molten_ctx may stay null.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX31709008a17eb2c2(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class FuncReturnLongAdapter extends ProtoAdapter<FuncReturnX31709008a17eb2c2> {
    FuncReturnLongAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX31709008a17eb2c2.class);
    }

    @Override
    public int encodedSize(FuncReturnX31709008a17eb2c2 value) {
      // INT64 is a plain varint, so ret = 300 costs key byte 8 plus the two bytes 0xAC 0x02, 3 in
      // all. Any negative value takes 10 varint bytes, 11 with the key.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX31709008a17eb2c2 value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Appending unknown fields last lets fields this class does not know survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnX31709008a17eb2c2 decode(ProtoReader reader) throws IOException {
      FuncReturnLongBuilder builder = new FuncReturnLongBuilder();
      // The token ties endMessage to this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // The raw adapter for the peeked wire type consumes the field's bytes so reading can
            // continue past it.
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
