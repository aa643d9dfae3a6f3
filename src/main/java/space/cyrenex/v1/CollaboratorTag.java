/*
 * Wire protobuf message carrying one optional string in field 1. Instances are immutable: changes
 * go through newBuilder, which copies the value and any unknown fields, and build then creates a
 * new message. The nested adapter reads and writes the wire form, keeping unrecognized tags so
 * they are written back unchanged.
 */
package space.cyrenex.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CollaboratorTag extends Message<CollaboratorTag, CollaboratorTag.Builder> {
  /**
   * 	标签
   */
  public static final ProtoAdapter<CollaboratorTag> ADAPTER = new ProtoAdapter_CollaboratorTag();

  /**
   * Message-level options, built once when the class loads, with the OptionsExt serde flag set to
   * true.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.a_2().c(new OptionsExt.Builder().setSerde(true).build()).build();

  private static final long serialVersionUID = 0L;

  public final String tag_value;

  public CollaboratorTag(String tag_value) {
    this(tag_value, ByteString.EMPTY);
  }

  public CollaboratorTag(String tag_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tag_value = tag_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tagValue = tag_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hex hash code, so tag_value never appears in the string.
    return CollaboratorTag.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<CollaboratorTag, Builder> {
    public String tagValue;

    @Override
    public CollaboratorTag build() {
      // No field is required, so a null tagValue builds without error.
      return new CollaboratorTag(tagValue, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CollaboratorTag extends ProtoAdapter<CollaboratorTag> {
    ProtoAdapter_CollaboratorTag() {
      super(FieldEncoding.LENGTH_DELIMITED, CollaboratorTag.class);
    }

    @Override
    public CollaboratorTag decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Starts from the empty string so that a message lacking field 1 decodes to "" rather than
      // null.
      builder.tagValue="";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tagValue = ProtoAdapter.STRING.decode(reader); break;
          // Unrecognized tags are read by the wire encoding they declare and kept as unknown
          // fields.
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
    public void encode(ProtoWriter writer, CollaboratorTag value) throws IOException {
      // A null tag_value writes nothing, and decoding that output gives "", so null does not
      // survive a round trip.
      if (value.tag_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CollaboratorTag value) {
      // Must match encode byte for byte: for tag_value "ab" it is 1 key byte plus 1 length byte
      // plus 2 data bytes, giving 4, plus the unknown-field bytes.
      return (value.tag_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag_value) : 0) + value.unknownFields().size();
    }
  }
}
