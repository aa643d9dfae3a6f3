/*
 * Defines an immutable protobuf message with a required signed 64-bit `ret` (field 1) and an
 * optional byte string `_molten_ctx` (field 255), plus its Builder and its Wire adapter. Instances
 * come from the constructors or from Builder.build, which rejects a missing `ret`. The adapter's
 * decode fills a Builder and finishes through that same check. encodedSize and encode visit field
 * 1, then field 255, then the kept unknown fields in the same order, so the computed size matches
 * the bytes written.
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

public final class FuncReturnX719a06426a131feb extends Message<FuncReturnX719a06426a131feb, FuncReturnX719a06426a131feb.Builder> {
  /**
   * Single shared codec; each constructor passes it to Message so every instance is tied to this
   * encoding.
   */
  public static final ProtoAdapter<FuncReturnX719a06426a131feb> ADAPTER = new ProtoAdapter_FuncReturnX719a06426a131feb();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RET = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Long ret;

  public final ByteString _molten_ctx;

  public FuncReturnX719a06426a131feb(Long ret, ByteString _molten_ctx) {
    this(ret, _molten_ctx, ByteString.EMPTY);
  }

  public FuncReturnX719a06426a131feb(Long ret, ByteString _molten_ctx, ByteString unknownFields) {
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
    // Shows only the class name and hash code, never field values.
    return FuncReturnX719a06426a131feb.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncReturnX719a06426a131feb, Builder> {
    public Long ret;

    public ByteString _molten_ctx;

    public Builder() {
    }

    @Override
    public FuncReturnX719a06426a131feb build() {
      // A Builder without ret cannot produce a message. decode also ends here, so input lacking
      // field 1 fails with this exception instead of yielding a null ret.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnX719a06426a131feb(ret, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncReturnX719a06426a131feb extends ProtoAdapter<FuncReturnX719a06426a131feb> {
    ProtoAdapter_FuncReturnX719a06426a131feb() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnX719a06426a131feb.class);
    }

    @Override
    public int encodedSize(FuncReturnX719a06426a131feb value) {
      // Field 1 is counted with no null check, unlike field 255. For ret = 5 that is one key byte
      // (1<<3|0 = 8) plus one value byte, while any negative ret takes ten value bytes. The key
      // for field 255 is 255<<3|2 = 2042, which needs two varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnX719a06426a131feb value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Unknown fields kept from decoding go out last, so a decode-encode round trip keeps tags
      // this class does not name.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnX719a06426a131feb decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message. If a tag appears twice, the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Any other tag is read with the encoding the input reports and stored on the builder
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened with this token; it must run before build.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
