/*
 * Holds an immutable protobuf message with a required nested MoltenFfiInstanceMsg in field 1 and
 * an optional byte string in field 255, built through FuncParamsBuilder and converted by the
 * static ADAPTER. Decoding fills a fresh builder and ends in build(), so input without field 1 is
 * rejected. encode and encodedSize cover the same three parts in the same order (field 1, field
 * 255 when non-null, then unknown fields), so the two must change together.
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

public final class FuncParamsXc958e052a3333abb extends Message<FuncParamsXc958e052a3333abb, FuncParamsXc958e052a3333abb.FuncParamsBuilder> {
  public static final ProtoAdapter<FuncParamsXc958e052a3333abb> ADAPTER = new FuncParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg setting;

  public final ByteString _molten_ctx;

  public FuncParamsXc958e052a3333abb(MoltenFfiInstanceMsg setting, ByteString _molten_ctx) {
    this(setting, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsXc958e052a3333abb(MoltenFfiInstanceMsg setting, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.setting = setting;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsBuilder newBuilder() {
    // Copies the fields and unknown fields, so edits made through the builder never touch this
    // message.
    FuncParamsBuilder builder = new FuncParamsBuilder();
    builder.setting = setting;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, so no field content reaches logs.
    return getClass().getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class FuncParamsBuilder extends Message.Builder<FuncParamsXc958e052a3333abb, FuncParamsBuilder> {
    public MoltenFfiInstanceMsg setting;

    public ByteString _molten_ctx;

    public FuncParamsBuilder() {
    }

    @Override
    public FuncParamsXc958e052a3333abb build() {
      // A null _molten_ctx passes; only a null setting makes build() throw.
      if (setting == null) {
        throw Internal.missingRequiredFields(setting, "setting");
      }
      return new FuncParamsXc958e052a3333abb(setting, _molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class FuncParamsAdapter extends ProtoAdapter<FuncParamsXc958e052a3333abb> {
    FuncParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsXc958e052a3333abb.class);
    }

    @Override
    public int encodedSize(FuncParamsXc958e052a3333abb value) {
      // The key for field 255 is the varint of (255 << 3) | 2 = 2042, which takes two bytes, so a
      // 4-byte _molten_ctx adds 2 + 1 length byte + 4 = 7 bytes.
      return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.setting) + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsXc958e052a3333abb value) throws IOException {
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.setting);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      // Unknown fields saved by decode are written after the known ones, so a round trip keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FuncParamsXc958e052a3333abb decode(ProtoReader reader) throws IOException {
      FuncParamsBuilder builder = new FuncParamsBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the builder field, so the last occurrence wins.
          case 1: builder.setting = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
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
