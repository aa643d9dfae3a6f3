/*
 * Holds a repeated list of OptionValue entries (field 1) and a required boolean is_extend (field
 * 2), with ADAPTER converting to and from wire bytes through OptionCellContentBuilder. Each entry
 * is decoded by OptionValue.ADAPTER, so an entry missing one of its required strings makes the
 * whole decode fail. Unknown fields are carried through decode, newBuilder() and encode.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class OptionCellContent extends Message<OptionCellContent, OptionCellContent.OptionCellContentBuilder> {
  public static final ProtoAdapter<OptionCellContent> ADAPTER = new OptionCellContentAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_EXTEND = false;

  public final List<OptionValue> content;

  public final Boolean is_extend;

  public OptionCellContent(List<OptionValue> content, Boolean is_extend) {
    this(content, is_extend, ByteString.EMPTY);
  }

  public OptionCellContent(List<OptionValue> content, Boolean is_extend, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps an immutable copy, so later changes to the builder's or caller's list
    // don't reach it.
    this.content = Internal.immutableCopyOf("content", content);
    this.is_extend = is_extend;
  }

  @Override
  public OptionCellContentBuilder newBuilder() {
    OptionCellContentBuilder builder = new OptionCellContentBuilder();
    // A mutable copy lets a caller add or remove entries on the builder without affecting this
    // instance.
    builder.content = Internal.copyOf("content", content);
    builder.is_extend = is_extend;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return OptionCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class OptionCellContentAdapter extends ProtoAdapter<OptionCellContent> {
    OptionCellContentAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OptionCellContent.class);
    }

    @Override
    public int encodedSize(OptionCellContent value) {
      // Each entry adds its tag-1 key, a length varint and its encoded body, and is_extend adds 2
      // bytes (key 16 and a 0 or 1). Two 10-byte entries with is_extend true give 12 + 12 + 2 = 26
      // bytes.
      return OptionValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.content)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_extend) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OptionCellContent value) throws IOException {
      OptionValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.content);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_extend);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OptionCellContent decode(ProtoReader reader) throws IOException {
      OptionCellContentBuilder builder = new OptionCellContentBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 occurrence appends, so entries keep wire order.
            builder.content.add(OptionValue.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            // A repeated tag overwrites, so the last value read wins.
            builder.is_extend = ProtoAdapter.BOOL.decode(reader);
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

  public static final class OptionCellContentBuilder extends Message.Builder<OptionCellContent, OptionCellContentBuilder> {
    public List<OptionValue> content;

    public Boolean is_extend;

    public OptionCellContentBuilder() {
      this.content = Internal.newMutableList();
    }

    @Override
    public OptionCellContent build() {
      // is_extend must be present even when it is false, while an empty content list is accepted.
      if (is_extend == null) {
        throw Internal.missingRequiredFields(is_extend, "is_extend");
      }
      return new OptionCellContent(content, is_extend, super.buildUnknownFields());
    }
  }
}
