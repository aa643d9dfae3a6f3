/*
 * Wraps a required 64-bit integer result under tag 1 and an optional opaque byte context under tag
 * 255, and converts it to and from protobuf wire format with the Wire library. The nested adapter
 * decodes into the Builder, whose build() rejects input lacking tag 1, and encodes the two known
 * fields followed by any unknown fields kept from decoding. newBuilder turns an immutable instance
 * back into an editable Builder holding the same values.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * 函数返回数据
 */
public final class FuncReturnXd9acd5f1550ef3dc extends Message<FuncReturnXd9acd5f1550ef3dc, FuncReturnXd9acd5f1550ef3dc.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FuncReturnXd9acd5f1550ef3dc> ADAPTER = new ProtoAdapter_FuncReturnXd9acd5f1550ef3dc();

  /**
   * Neither decode nor build applies this value: a message without tag 1 fails in build() instead
   * of getting 0.
   */
  public static final Long DEFAULT_RET = 0L;

  public static final okio.ByteString DEFAULT__MOLTEN_CTX = okio.ByteString.EMPTY;

  public final Long ret;

  public final okio.ByteString _molten_ctx;

  public FuncReturnXd9acd5f1550ef3dc(Long ret, okio.ByteString moltenCtx) {
    // Attaches no unknown fields, and neither constructor checks ret for null; only
    // Builder.build() does.
    this(ret, moltenCtx, okio.ByteString.EMPTY);
  }

  public FuncReturnXd9acd5f1550ef3dc(Long ret, okio.ByteString moltenCtx, okio.ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Unknown fields are copied too, so a message rebuilt from this builder encodes them again.
    builder.ret = ret;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncReturnXd9acd5f1550ef3dc.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_FuncReturnXd9acd5f1550ef3dc extends ProtoAdapter<FuncReturnXd9acd5f1550ef3dc> {
    ProtoAdapter_FuncReturnXd9acd5f1550ef3dc() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncReturnXd9acd5f1550ef3dc.class);
    }

    @Override
    public int encodedSize(FuncReturnXd9acd5f1550ef3dc value) {
      // INT64 is a plain varint, so negatives cost the most: ret = 300 takes 1 key byte plus 2
      // value bytes, 3 in all, while ret = -1 takes 1 plus 10, 11 in all.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ret)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncReturnXd9acd5f1550ef3dc value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ret);
      // Kept in step with the null check in encodedSize so the computed size matches the bytes
      // written.
      if (value._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncReturnXd9acd5f1550ef3dc decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value wins; tag 255 behaves the same way.
          case 1: builder.ret = ProtoAdapter.INT64.decode(reader); break;
          case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Unrecognised tags are decoded by their wire type and kept, so they are written back
            // on encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 was never seen, so a missing result is an error rather than a null.
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FuncReturnXd9acd5f1550ef3dc, Builder> {
    public Long ret;

    public okio.ByteString moltenCtx;

    public Builder() {
    }

    @Override
    public FuncReturnXd9acd5f1550ef3dc build() {
      if (ret == null) {
        throw Internal.missingRequiredFields(ret, "ret");
      }
      return new FuncReturnXd9acd5f1550ef3dc(ret, moltenCtx, super.buildUnknownFields());
    }
  }
}
