/*
 * Defines an immutable protobuf message carrying a single optional byte string `_molten_ctx` in
 * field 255, together with a Builder and a Wire adapter. No field is required, so decoding any
 * well-formed input gives an instance, with _molten_ctx null when field 255 is absent. The adapter
 * sizes and writes field 255 only when it is set, then appends any unknown fields kept from
 * decoding.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MoltenContextExtra extends Message<MoltenContextExtra, MoltenContextExtra.Builder> {
  /**
   * Shared codec, passed to Message by each constructor.
   */
  public static final ProtoAdapter<MoltenContextExtra> ADAPTER = new ProtoAdapter_MoltenContextExtra();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;

  public MoltenContextExtra(ByteString _molten_ctx) {
    this(_molten_ctx, ByteString.EMPTY);
  }

  public MoltenContextExtra(ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows class name and hash code only.
    return MoltenContextExtra.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<MoltenContextExtra, Builder> {
    public ByteString _molten_ctx;

    public Builder() {
    }

    @Override
    public MoltenContextExtra build() {
      return new MoltenContextExtra(_molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MoltenContextExtra extends ProtoAdapter<MoltenContextExtra> {
    ProtoAdapter_MoltenContextExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, MoltenContextExtra.class);
    }

    @Override
    public int encodedSize(MoltenContextExtra value) {
      // Field 255 costs a two-byte key (255<<3|2 = 2042), a length varint, and the payload. A
      // 3-byte payload totals 6 bytes; a null one adds nothing.
      return (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MoltenContextExtra value) throws IOException {
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Tags this class does not know are written back after field 255.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MoltenContextExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end. If 255 repeats, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Every tag other than 255 is decoded raw and kept on the builder.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message begun with this token before building.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
