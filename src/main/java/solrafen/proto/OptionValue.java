/*
 * Describes one option as three required strings, color, id and name, under fields 1 to 3, with
 * ADAPTER encoding and decoding it through OptionValueBuilder. Decoding assigns each field as its
 * tag arrives and keeps unrecognised fields as unknown ones. build() only produces a value once
 * all three strings have been read.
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

public final class OptionValue extends Message<OptionValue, OptionValue.OptionValueBuilder> {
  public static final ProtoAdapter<OptionValue> ADAPTER = new OptionValueAdapter();

  private static final long serialVersionUID = 0L;

  public final String color;

  public final String id;

  public final String name;

  public OptionValue(String color, String id, String name) {
    this(color, id, name, ByteString.EMPTY);
  }

  public OptionValue(String color, String id, String name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.id = id;
    this.name = name;
  }

  @Override
  public OptionValueBuilder newBuilder() {
    OptionValueBuilder builder = new OptionValueBuilder();
    builder.color = color;
    builder.id = id;
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return OptionValue.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class OptionValueAdapter extends ProtoAdapter<OptionValue> {
    OptionValueAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OptionValue.class);
    }

    @Override
    public int encodedSize(OptionValue value) {
      // Each string adds a one-byte key, a length varint and its UTF-8 bytes. Color "red", id "7"
      // and name "Low" give 5 + 3 + 5 = 13 bytes before unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OptionValue value) throws IOException {
      // Fields go out in field-number order with unknown fields last, which is exactly what
      // encodedSize counts.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OptionValue decode(ProtoReader reader) throws IOException {
      OptionValueBuilder builder = new OptionValueBuilder();
      long token = reader.beginMessage();
      // Tags may arrive in any order, and a repeated tag overwrites, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.color = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            builder.id = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 3: {
            builder.name = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept, so
            // encoding the result writes them back.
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

  public static final class OptionValueBuilder extends Message.Builder<OptionValue, OptionValueBuilder> {
    public String color;

    public String id;

    public String name;

    public OptionValueBuilder() {
    }

    @Override
    public OptionValue build() {
      // The exception lists every missing field by name. For example, input with only color set
      // reports both id and name.
      if (color == null || id == null || name == null) {
        throw Internal.missingRequiredFields(color, "color", id, "id", name, "name");
      }
      return new OptionValue(color, id, name, super.buildUnknownFields());
    }
  }
}
