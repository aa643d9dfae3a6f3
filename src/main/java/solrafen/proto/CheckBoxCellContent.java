/*
 * Carries a single required checkbox state and converts it to and from protobuf bytes with Wire.
 * The nested adapter decodes tag 1 as a bool into a Builder and finishes with build(), which
 * throws if tag 1 never appeared. Encoding writes tag 1 and then any unknown fields kept from
 * decoding. newBuilder() turns a message back into an editable Builder.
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

public final class CheckBoxCellContent extends Message<CheckBoxCellContent, CheckBoxCellContent.Builder> {
  public static final ProtoAdapter<CheckBoxCellContent> ADAPTER = new ProtoAdapter_CheckBoxCellContent();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for checked; build() does not fall back to it, so input without tag 1 still
   * throws.
   */
  public static final Boolean DEFAULT_CHECKED = false;

  /**
   * 勾选框选中状态
   */
  public final Boolean checked;

  public CheckBoxCellContent(Boolean checked) {
    this(checked, ByteString.EMPTY);
  }

  public CheckBoxCellContent(Boolean checked, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.checked = checked;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.checked = checked;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return CheckBoxCellContent.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_CheckBoxCellContent extends ProtoAdapter<CheckBoxCellContent> {
    ProtoAdapter_CheckBoxCellContent() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckBoxCellContent.class);
    }

    @Override
    public CheckBoxCellContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.checked = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // Unrecognised tags are stored with their encoding and re-emitted by encode(), so
            // messages from a newer schema keep their extra data through a decode and encode.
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
    public void encode(ProtoWriter writer, CheckBoxCellContent value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.checked);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CheckBoxCellContent value) {
      // A set checked costs 2 bytes: one key byte for tag 1 with varint encoding and one byte for
      // the value; unknown fields add their raw length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.checked)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<CheckBoxCellContent, Builder> {
    public Boolean checked;

    public Builder() {
    }

    @Override
    public CheckBoxCellContent build() {
      if (checked == null) {
        throw Internal.missingRequiredFields(checked, "checked");
      }
      return new CheckBoxCellContent(checked, super.buildUnknownFields());
    }
  }
}
