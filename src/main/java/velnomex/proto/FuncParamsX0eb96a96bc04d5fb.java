/*
 * Wraps a single required nested message as field 1, alongside an optional byte context as field
 * 255, for the Wire runtime. Decoding fills a builder whose build() enforces the required field.
 * Encoding and encodedSize walk the same three parts in the same order: field 1, field 255 only
 * when it is non-null, and then the retained unknown bytes.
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

public final class FuncParamsX0eb96a96bc04d5fb extends Message<FuncParamsX0eb96a96bc04d5fb, FuncParamsX0eb96a96bc04d5fb.NotifierParamsBuilder> {
  /**
   * A single adapter instance is handed to the superclass by every constructor, so all instances
   * share it for reading and writing.
   */
  public static final ProtoAdapter<FuncParamsX0eb96a96bc04d5fb> ADAPTER = new NotifierParamsAdapter();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg notifier;

  public final ByteString _molten_ctx;

  public FuncParamsX0eb96a96bc04d5fb(MoltenFfiInstanceMsg notifier, ByteString _molten_ctx) {
    this(notifier, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX0eb96a96bc04d5fb(MoltenFfiInstanceMsg notifier, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notifier = notifier;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public NotifierParamsBuilder newBuilder() {
    NotifierParamsBuilder builder = new NotifierParamsBuilder();
    builder.notifier = notifier;
    builder._molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hash code appear, so logging an instance never exposes the notifier
    // or the context bytes.
    return FuncParamsX0eb96a96bc04d5fb.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class NotifierParamsAdapter extends ProtoAdapter<FuncParamsX0eb96a96bc04d5fb> {
    NotifierParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0eb96a96bc04d5fb.class);
    }

    @Override
    public FuncParamsX0eb96a96bc04d5fb decode(ProtoReader reader) throws IOException {
      NotifierParamsBuilder builder = new NotifierParamsBuilder();
      long token = reader.beginMessage();
      // Each pass consumes exactly one field. A tag 1 decodes a whole nested message with its own
      // length prefix before the loop moves on.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
        switch (tag) {
          case 1: builder.notifier = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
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

    @Override
    public void encode(ProtoWriter writer, FuncParamsX0eb96a96bc04d5fb value) throws IOException {
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.notifier);
      // A null context writes nothing, while an empty ByteString still writes a key and a zero
      // length, which is 3 bytes in all.
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX0eb96a96bc04d5fb value) {
      // The size has to match encode byte for byte, because the writer uses it as the length
      // prefix whenever this message sits inside another.
      return MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.notifier)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }

  public static final class NotifierParamsBuilder extends Message.Builder<FuncParamsX0eb96a96bc04d5fb, NotifierParamsBuilder> {
    public MoltenFfiInstanceMsg notifier;

    public ByteString _molten_ctx;

    @Override
    public FuncParamsX0eb96a96bc04d5fb build() {
      // A builder that never received tag 1, whether from decode or from the caller, fails here
      // and no message is created.
      if (notifier == null) {
        throw Internal.missingRequiredFields(notifier, "notifier");
      }
      return new FuncParamsX0eb96a96bc04d5fb(notifier, _molten_ctx, super.buildUnknownFields());
    }
  }
}
