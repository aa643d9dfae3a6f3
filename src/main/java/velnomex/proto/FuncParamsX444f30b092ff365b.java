/*
 * Carries a required nested message in field 1 and an optional raw byte context in field 255 as a
 * Wire message. ADAPTER turns bytes into a builder and then into an instance. newBuilder goes the
 * other way, from an instance to an editable builder, and encode writes the fields back in tag
 * order followed by any unknown fields.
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

public final class FuncParamsX444f30b092ff365b extends Message<FuncParamsX444f30b092ff365b, FuncParamsX444f30b092ff365b.ProviderParamsBuilder> {
  public static final ProtoAdapter<FuncParamsX444f30b092ff365b> ADAPTER = new ProviderParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg provider;

  public final ByteString _molten_ctx;

  public FuncParamsX444f30b092ff365b(MoltenFfiInstanceMsg provider, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set, so only decoding or a builder can attach unknown
    // fields.
    this(provider, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX444f30b092ff365b(MoltenFfiInstanceMsg provider, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.provider = provider;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ProviderParamsBuilder newBuilder() {
    ProviderParamsBuilder builder = new ProviderParamsBuilder();
    // The three fields are copied as references, so a rebuilt message shares the same nested
    // message and context bytes as this one.
    builder.provider = provider;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX444f30b092ff365b.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProviderParamsAdapter extends ProtoAdapter<FuncParamsX444f30b092ff365b> {
    ProviderParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX444f30b092ff365b.class);
    }

    @Override
    public FuncParamsX444f30b092ff365b decode(ProtoReader reader) throws IOException {
      ProviderParamsBuilder builder = new ProviderParamsBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.provider = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
          case 255: builder._molten_ctx = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value is kept in the form the wire type gives it, and its tag and encoding are
            // stored with it for later re-emission.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage pairs with this call so that the reader returns to the bounds
      // of any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX444f30b092ff365b value) throws IOException {
      // The key for field 1 fits in one byte, (1 << 3) | 2 = 10, and it is followed by the nested
      // message's length and its bytes.
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.provider);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX444f30b092ff365b value) {
      return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.provider)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class ProviderParamsBuilder extends Message.Builder<FuncParamsX444f30b092ff365b, ProviderParamsBuilder> {
    public MoltenFfiInstanceMsg provider;

    public ByteString _molten_ctx;

    @Override
    public FuncParamsX444f30b092ff365b build() {
      // This is the only non-null check on the required field, so decoded messages always have a
      // provider.
      if (provider == null) {
        throw Internal.missingRequiredFields(provider, "provider");
      }
      return new FuncParamsX444f30b092ff365b(provider, _molten_ctx, super.buildUnknownFields());
    }
  }
}
