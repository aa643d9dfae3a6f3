/*
 * Defines a Wire protobuf message with no declared fields, so its whole content lives in the
 * unknown-field bytes. Decoding stores every tag through the builder as an unknown field, encoding
 * writes those bytes back unchanged, and newBuilder copies them so a rebuilt message keeps the
 * same payload.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class __molten_ffi_placeholder extends Message<__molten_ffi_placeholder, __molten_ffi_placeholder.Builder> {
  public static final ProtoAdapter<__molten_ffi_placeholder> ADAPTER = new ProtoAdapter<__molten_ffi_placeholder>(
      FieldEncoding.LENGTH_DELIMITED, 
      __molten_ffi_placeholder.class) {
    @Override
    public __molten_ffi_placeholder decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag reaches the default branch since
      // no field numbers are declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Each field is read with the raw adapter for its wire encoding and kept, so encode
            // re-emits it.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, __molten_ffi_placeholder value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(__molten_ffi_placeholder value) {
      // The stored bytes are already in wire format, so the size is their byte count.
      return value.unknownFields().size();
    }
  };

  private static final long serialVersionUID = 0L;

  public __molten_ffi_placeholder() {
    this(ByteString.EMPTY);
  }

  public __molten_ffi_placeholder(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only class name and hash, never the field contents.
    return __molten_ffi_placeholder.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<__molten_ffi_placeholder, Builder> {
    @Override
    public __molten_ffi_placeholder build() {
      return new __molten_ffi_placeholder(super.buildUnknownFields());
    }
  }
}
