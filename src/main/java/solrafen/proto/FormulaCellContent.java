/*
 * Holds a formula cell as an ordered list of ICellContent parts plus a required need_comma flag,
 * and converts it to and from protobuf wire format with the Wire library. Decoding fills a Builder
 * from the tags read off the stream and finishes with build, which requires that need_comma was
 * seen. Encoding writes tag 1 once per list element, then tag 2, then any unknown fields kept from
 * an earlier decode. Instances are immutable, so changes go through newBuilder, edit, then build.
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

public final class FormulaCellContent extends Message<FormulaCellContent, FormulaCellContent.Builder> {
  public static final ProtoAdapter<FormulaCellContent> ADAPTER = new ProtoAdapter_FormulaCellContent();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_NEED_COMMA = false;

  public final List<ICellContent> content;

  public final Boolean need_comma;

  public FormulaCellContent(List<ICellContent> content, Boolean need_comma) {
    this(content, need_comma, ByteString.EMPTY);
  }

  public FormulaCellContent(List<ICellContent> content, Boolean need_comma, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy, so later changes to the caller's list do not reach this
    // message.
    this.content = Internal.immutableCopyOf("content", content);
    this.need_comma = need_comma;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, because the message's list cannot be modified.
    builder.content = Internal.copyOf("content", content);
    builder.need_comma = need_comma;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never any field values.
    return FormulaCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FormulaCellContent, Builder> {
    public List<ICellContent> content;

    public Boolean need_comma;

    public Builder() {
      content = Internal.newMutableList();
    }

    @Override
    public FormulaCellContent build() {
      // This check also runs at the end of decode, so input with no tag 2 fails here instead of
      // producing a null flag.
      if (need_comma == null) {
        throw Internal.missingRequiredFields(need_comma, "need_comma");
      }
      return new FormulaCellContent(content, need_comma, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FormulaCellContent extends ProtoAdapter<FormulaCellContent> {
    ProtoAdapter_FormulaCellContent() {
      super(FieldEncoding.LENGTH_DELIMITED, FormulaCellContent.class);
    }

    @Override
    public FormulaCellContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record holds one element and is appended, so element order follows the
            // order on the wire.
            builder.content.add(ICellContent.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.need_comma = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Fields with unrecognised tags are kept here and written back by encode, so a decode
            // and re-encode round trip does not drop them.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FormulaCellContent value) throws IOException {
      ICellContent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.content);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.need_comma);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FormulaCellContent value) {
      // Must add up the same parts that encode writes. If a field is added to encode without a
      // matching term here, the length prefix is wrong whenever this message is nested in another.
      return ICellContent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.content)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.need_comma)
          + value.unknownFields().size();
    }
  }
}
