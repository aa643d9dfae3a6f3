/*
 * Wraps one optional bytes field, _molten_ctx, stored under field number 255, with ADAPTER reading
 * and writing it through MoltenContextExtraBuilder. Nothing is required: a null field is left out
 * of the encoding, and unknown fields are preserved and emitted after it.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MoltenContextExtra extends Message<MoltenContextExtra, MoltenContextExtra.MoltenContextExtraBuilder> {
  public static final ProtoAdapter<MoltenContextExtra> ADAPTER = new MoltenContextExtraAdapter();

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
  public MoltenContextExtraBuilder newBuilder() {
    MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return MoltenContextExtra.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class MoltenContextExtraAdapter extends ProtoAdapter<MoltenContextExtra> {
    MoltenContextExtraAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, MoltenContextExtra.class);
    }

    @Override
    public int encodedSize(MoltenContextExtra value) {
      // Field 255 needs a two-byte key, since (255 << 3) | 2 = 2042 exceeds 127. A 4-byte value
      // therefore costs 2 + 1 + 4 = 7 bytes, while null costs none.
      return (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MoltenContextExtra value) throws IOException {
      // Uses the same null test as encodedSize, so the size and the written bytes agree when the
      // field is absent.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MoltenContextExtra decode(ProtoReader reader) throws IOException {
      MoltenContextExtraBuilder builder = new MoltenContextExtraBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 255: {
            // If field 255 appears more than once, the last occurrence wins.
            builder._molten_ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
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

  /**
   * Builder here is Message.Builder, reachable by its simple name through the outer class's
   * superclass.
   */
  public static final class MoltenContextExtraBuilder extends Builder<MoltenContextExtra, MoltenContextExtraBuilder> {
    public ByteString _molten_ctx;

    public MoltenContextExtraBuilder() {
    }

    @Override
    public MoltenContextExtra build() {
      // There is no required-field check, so an empty input builds a message whose _molten_ctx is
      // null rather than DEFAULT__MOLTEN_CTX.
      return new MoltenContextExtra(_molten_ctx, super.buildUnknownFields());
    }
  }
}
