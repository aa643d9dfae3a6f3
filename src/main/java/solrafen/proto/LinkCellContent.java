/*
 * Holds a protobuf message with a repeated list of LinkCapsule values under field 1 and a required
 * ModelAction under field 2, and converts it to and from wire bytes through the shared ADAPTER.
 * Decoding fills a LinkCellContentBuilder, whose build() insists that action is set. newBuilder()
 * goes the other way, copying a message back into a mutable builder. Unrecognised fields are kept
 * and written after the known ones, so a decode-then-encode round trip preserves them.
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

public final class LinkCellContent extends Message<LinkCellContent, LinkCellContent.LinkCellContentBuilder> {
  public static final ProtoAdapter<LinkCellContent> ADAPTER = new LinkCellContentAdapter();

  private static final long serialVersionUID = 0L;

  public static final ModelAction DEFAULT_ACTION = ModelAction.VAR_MODEL_ACTION_JUMP_PAGE;

  public final List<LinkCapsule> content;

  public final ModelAction action;

  public LinkCellContent(List<LinkCapsule> content, ModelAction action) {
    this(content, action, ByteString.EMPTY);
  }

  public LinkCellContent(List<LinkCapsule> content, ModelAction action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message keeps its own unmodifiable copy, so later edits to the builder's or caller's
    // list don't change it.
    this.content = Internal.immutableCopyOf("content", content);
    this.action = action;
  }

  @Override
  public LinkCellContentBuilder newBuilder() {
    LinkCellContentBuilder builder = new LinkCellContentBuilder();
    // The builder gets a mutable copy so entries can be added without touching this instance, and
    // it carries the unknown fields so a rebuilt message still emits them.
    builder.content = Internal.copyOf("content", content);
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return LinkCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class LinkCellContentAdapter extends ProtoAdapter<LinkCellContent> {
    LinkCellContentAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkCellContent.class);
    }

    @Override
    public int encodedSize(LinkCellContent value) {
      // Must add up exactly what encode writes: every element with its tag-1 key and length
      // prefix, the tag-2 enum, then the raw unknown bytes.
      return LinkCapsule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.content)
          + ModelAction.ADAPTER.encodedSizeWithTag(2, value.action) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkCellContent value) throws IOException {
      LinkCapsule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.content);
      ModelAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkCellContent decode(ProtoReader reader) throws IOException {
      LinkCellContentBuilder builder = new LinkCellContentBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 occurrence appends one element, so elements keep their wire order even
            // when interleaved with other fields.
            builder.content.add(LinkCapsule.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            try {
              builder.action = ModelAction.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Takes the token from the matching beginMessage. nextTag returned -1 once this message's
      // bytes were used up.
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class LinkCellContentBuilder extends Message.Builder<LinkCellContent, LinkCellContentBuilder> {
    public List<LinkCapsule> content;

    public ModelAction action;

    public LinkCellContentBuilder() {
      this.content = Internal.newMutableList();
    }

    @Override
    public LinkCellContent build() {
      // Fails for empty input or an action that was never recognised. An empty content list is
      // allowed.
      if (action == null) {
        throw Internal.missingRequiredFields(action, "action");
      }
      return new LinkCellContent(content, action, super.buildUnknownFields());
    }
  }
}
