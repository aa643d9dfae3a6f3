/*
 * Holds a function's return value, a required HomepageDocument under tag 1 plus an optional opaque
 * byte context under tag 255, and converts it to and from protobuf wire format with the Wire
 * library. Decoding goes through the nested adapter into a Builder, whose build() enforces that
 * ret is present. Encoding writes tag 1, then tag 255 if set, then any unknown fields saved from
 * an earlier decode, so unrecognised tags survive a decode and re-encode. Instances are immutable,
 * and newBuilder copies one back into an editable Builder.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class FuncReturnXa1695a77bb652ea9 extends Message<FuncReturnXa1695a77bb652ea9, FuncReturnXa1695a77bb652ea9.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnXa1695a77bb652ea9> ADAPTER = new ProtoAdapter_FuncReturnXa1695a77bb652ea9();

  /**
   * Decode leaves _molten_ctx null when tag 255 is absent instead of using this empty value, so
   * readers of that field must handle null.
   */
  public static final okio.ByteString DEFAULT__MOLTEN_CTX = okio.ByteString.EMPTY;

  public final HomepageDocument ret;

  public final okio.ByteString _molten_ctx;

  /**
   * Convenience constructor for messages made in code; it attaches no unknown fields and, unlike
   * Builder.build(), does not reject a null ret.
   */
  public FuncReturnXa1695a77bb652ea9(HomepageDocument ret, okio.ByteString moltenCtx) {
    this(ret, moltenCtx, okio.ByteString.EMPTY);
  }

  public FuncReturnXa1695a77bb652ea9(HomepageDocument ret, okio.ByteString moltenCtx, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnXa1695a77bb652ea9.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_FuncReturnXa1695a77bb652ea9 extends ProtoAdapter<FuncReturnXa1695a77bb652ea9> {
    ProtoAdapter_FuncReturnXa1695a77bb652ea9() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXa1695a77bb652ea9.class);
    }

    @Override
    public int encodedSize(FuncReturnXa1695a77bb652ea9 value) {
      // Must total exactly what encode writes, field for field, since the size becomes the length
      // prefix when this message is nested; for example a 3-byte context under tag 255 costs 2 key
      // bytes (the key 2042 needs a two-byte varint), 1 length byte and 3 data bytes, 6 in all.
      return HomepageDocument.ADAPTER.encodedSizeWithTag(1, value.ret)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnXa1695a77bb652ea9 value) throws IOException {
      HomepageDocument.ADAPTER.encodeWithTag(writer, 1, value.ret);
      // This null guard mirrors the one in encodedSize; changing one without the other makes the
      // declared size disagree with the bytes written.
      if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnXa1695a77bb652ea9 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier document instead of merging with it, and a
          // repeated tag 255 likewise keeps only the last value.
          case 1: builder.ret = HomepageDocument.ADAPTER.decode(reader); break;
          case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored on the
            // builder, so encode can write them back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 never appeared, so input carrying only a context, or nothing at all, is
      // rejected rather than producing a null ret.
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FuncReturnXa1695a77bb652ea9, Builder> {
    public HomepageDocument ret;

    public okio.ByteString moltenCtx;

    public Builder() {
    }

    @Override
    public FuncReturnXa1695a77bb652ea9 build() {
      // Only ret is checked; moltenCtx may stay null, which encode treats as absent.
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnXa1695a77bb652ea9(ret, moltenCtx, super.buildUnknownFields());
    }
  }
}
