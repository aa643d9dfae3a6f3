/*
 * Carries a required ModelError under tag 1 and an optional raw byte field _molten_ctx under tag
 * 255, with Wire encode, decode and size logic for both. decode fills a Builder tag by tag and
 * calls build, which rejects input that lacks tag 1. encode writes err, then _molten_ctx only when
 * it is non-null, then any unknown fields retained from decoding. Messages are immutable, and
 * newBuilder copies the fields back into a Builder for edits.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncErrorX529049160a731337 extends Message<FuncErrorX529049160a731337, FuncErrorX529049160a731337.Builder> {
  public static final ProtoAdapter<FuncErrorX529049160a731337> ADAPTER = new ProtoAdapter_FuncErrorX529049160a731337();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ModelError err;

  public final ByteString _molten_ctx;

  public FuncErrorX529049160a731337(ModelError err, ByteString molten_ctx) {
    this(err, molten_ctx, ByteString.EMPTY);
  }

  public FuncErrorX529049160a731337(ModelError err, ByteString molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err = err;
    // Kept as given; null means the field is absent, and encode then leaves tag 255 out.
    this._molten_ctx = molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.err = err;
    // The message field has a leading underscore but the builder field does not; both hold the
    // same value.
    builder.molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncErrorX529049160a731337.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncErrorX529049160a731337, Builder> {
    public ModelError err;

    public ByteString molten_ctx;

    public Builder() {
    }

    @Override
    public FuncErrorX529049160a731337 build() {
      // Only err is checked here, so molten_ctx may stay null.
      if (err == null) {
        throw Internal.missingRequiredFields(err, "err");
      }
      return new FuncErrorX529049160a731337(err, molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncErrorX529049160a731337 extends ProtoAdapter<FuncErrorX529049160a731337> {
    ProtoAdapter_FuncErrorX529049160a731337() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncErrorX529049160a731337.class);
    }

    @Override
    public FuncErrorX529049160a731337 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.err = ModelError.ADAPTER.decode(reader);
            break;
          }
          case 255: {
            // If tag 255 appears more than once, each occurrence overwrites the last, so the final
            // one wins.
            builder.molten_ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for the peeked encoding consumes the value, so the reader stays
            // positioned at the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncErrorX529049160a731337 value) throws IOException {
      ModelError.ADAPTER.encodeWithTag(writer, 1, value.err);
      // This null check and the matching one in encodedSize must agree, or the computed size would
      // differ from the bytes actually written.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncErrorX529049160a731337 value) {
      return ModelError.ADAPTER.encodedSizeWithTag(1, value.err)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }
}
