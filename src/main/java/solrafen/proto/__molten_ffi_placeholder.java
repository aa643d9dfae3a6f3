/*
 * Defines a protobuf message with no declared fields; its only content is whatever unknown fields
 * it was decoded or built with. Decoding routes every tag to the unknown-field store, and encoding
 * writes those bytes back unchanged, so the message round-trips arbitrary input through Wire.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class __molten_ffi_placeholder extends Message<__molten_ffi_placeholder, __molten_ffi_placeholder.PlaceholderBuilder> {
  public static final ProtoAdapter<__molten_ffi_placeholder> ADAPTER = new PlaceholderAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Yields an empty message that encodes to zero bytes.
   */
  public __molten_ffi_placeholder() {
    this(ByteString.EMPTY);
  }

  public __molten_ffi_placeholder(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public PlaceholderBuilder newBuilder() {
    PlaceholderBuilder builder = new PlaceholderBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return __molten_ffi_placeholder.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class PlaceholderBuilder extends Message.Builder<__molten_ffi_placeholder, PlaceholderBuilder> {
    public PlaceholderBuilder() {
    }

    @Override
    public __molten_ffi_placeholder build() {
      // There is nothing to validate, so build never throws; it just packages the collected
      // unknown fields.
      return new __molten_ffi_placeholder(super.buildUnknownFields());
    }
  }

  private static final class PlaceholderAdapter extends ProtoAdapter<__molten_ffi_placeholder> {
    PlaceholderAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, __molten_ffi_placeholder.class);
    }

    @Override
    public int encodedSize(__molten_ffi_placeholder value) {
      // The size is exactly the stored unknown bytes, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, __molten_ffi_placeholder value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public __molten_ffi_placeholder decode(ProtoReader reader) throws IOException {
      PlaceholderBuilder builder = new PlaceholderBuilder();
      long token = reader.beginMessage();
      // Only a default branch exists, so every tag read, whatever its number, lands in the
      // builder's unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
