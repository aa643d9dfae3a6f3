/*
 * Holds an immutable protobuf message with a required SupportFeedType enum ret in field 1 and an
 * optional byte string _molten_ctx in field 255, built through FuncReturnSupportFeedTypeBuilder
 * and converted by the static ADAPTER. decode loops over tags into a fresh builder until nextTag
 * returns -1, then calls build(). A number with no SupportFeedType constant becomes an unknown
 * varint field rather than ret. So input whose only field 1 is such a number fails in build().
 * encode and encodedSize share one order: ret, _molten_ctx when non-null, unknown fields.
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

public final class FuncReturnX65957134eb5cd850 extends Message<FuncReturnX65957134eb5cd850, FuncReturnX65957134eb5cd850.FuncReturnSupportFeedTypeBuilder> {
  public static final ProtoAdapter<FuncReturnX65957134eb5cd850> ADAPTER = new FuncReturnSupportFeedTypeAdapter();

  private static final long serialVersionUID = 0L;

  public static final SupportFeedType DEFAULT_RET = SupportFeedType.VAR_SUPPORT_FEED_TYPE_DOUBAO_CUSTOM;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final SupportFeedType ret;

  public final ByteString _molten_ctx;

  public FuncReturnX65957134eb5cd850(SupportFeedType ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX65957134eb5cd850(SupportFeedType ret, ByteString _molten_ctx,
      ByteString unknownFields) {
    // ADAPTER is static, so it is ready before the superclass stores it along with the unknown
    // fields.
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncReturnSupportFeedTypeBuilder newBuilder() {
    // Copies the fields and unknown fields, so edits through the builder never change this
    // message.
    FuncReturnSupportFeedTypeBuilder builder = new FuncReturnSupportFeedTypeBuilder();
    builder.ret = ret;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return getClass().getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class FuncReturnSupportFeedTypeBuilder extends Message.Builder<FuncReturnX65957134eb5cd850, FuncReturnSupportFeedTypeBuilder> {
    public SupportFeedType ret;

    public ByteString _molten_ctx;

    public FuncReturnSupportFeedTypeBuilder() {
    }

    @Override
    public FuncReturnX65957134eb5cd850 build() {
      // Only ret is required; a null _molten_ctx builds fine.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX65957134eb5cd850(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class FuncReturnSupportFeedTypeAdapter extends ProtoAdapter<FuncReturnX65957134eb5cd850> {
    FuncReturnSupportFeedTypeAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX65957134eb5cd850.class);
    }

    @Override
    public int encodedSize(FuncReturnX65957134eb5cd850 value) {
      // A 3-byte _molten_ctx adds 2 key bytes for tag 255, 1 length byte and 3 data bytes, 6 in
      // all.
      return SupportFeedType.ADAPTER.encodedSizeWithTag(1, value.ret) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX65957134eb5cd850 value) throws IOException {
      SupportFeedType.ADAPTER.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnX65957134eb5cd850 decode(ProtoReader reader) throws IOException {
      FuncReturnSupportFeedTypeBuilder builder = new FuncReturnSupportFeedTypeBuilder();
      // The token pairs with endMessage so the reader stops at this message's end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An unknown enum number is kept under tag 1 as a raw VARINT, and ret keeps its
            // earlier value. So a known value read before or after it still decides ret.
            try {
              builder.ret = SupportFeedType.ADAPTER.decode(reader);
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
