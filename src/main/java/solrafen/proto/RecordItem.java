/*
 * Holds one immutable record item and converts it to and from protobuf wire format through
 * ADAPTER. The item has an icon, a name, a UI type string, an editable flag, an optional action
 * and a cell content. Decoding feeds each tag into a Builder, and Builder.build() rejects the
 * result unless every field except action is set. Tags the adapter does not recognise, and action
 * values that match no ModelAction constant, are kept as unknown-field bytes and written back
 * after the known fields, so they survive a decode and re-encode.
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

public final class RecordItem extends Message<RecordItem, RecordItem.Builder> {
  public static final ProtoAdapter<RecordItem> ADAPTER = new ProtoAdapter<RecordItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordItem.class) {
    @Override
    public int encodedSize(RecordItem value) {
      // Sums the tagged size of each field plus the retained unknown bytes; this must stay in step
      // with encode, since the total serves as the length prefix when this message is nested in
      // another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_ui_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.editable)
          + (value.action != null ? ModelAction.ADAPTER.encodedSizeWithTag(5, value.action) : 0)
          + ICellContent.ADAPTER.encodedSizeWithTag(6, value.item_content)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecordItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.item_icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_ui_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.editable);
      // Action is optional, so it is written only when set; the size computation above applies the
      // same check.
      if (value.action != null) {
        ModelAction.ADAPTER.encodeWithTag(writer, 5, value.action);
      }
      ICellContent.ADAPTER.encodeWithTag(writer, 6, value.item_content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecordItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message; tags may arrive in any
      // order, and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_icon = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.item_name = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.item_ui_type = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.editable = ProtoAdapter.BOOL.decode(reader); break;
          case 5: {
            try {
              builder.action = ModelAction.ADAPTER.decode(reader);
            } catch (EnumConstantNotFoundException e) {
              // An action number with no ModelAction constant is not dropped: it is kept as a
              // varint unknown field under tag 5, so re-encoding writes it back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.item_content = ICellContent.ADAPTER.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read raw in its own wire encoding and kept, so the reader stays
            // aligned and the bytes are preserved.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  };

  public static final Boolean DEFAULT_EDITABLE = false;

  /**
   * Builder does not apply these defaults; an unset action stays null and is left out on encode.
   */
  public static final ModelAction DEFAULT_ACTION = ModelAction.VAR_MODEL_ACTION_JUMP_PAGE;

  private static final long serialVersionUID = 0L;

  public final String item_icon;

  public final String item_name;

  public final String item_ui_type;

  public final Boolean editable;

  public final ModelAction action;

  public final ICellContent item_content;

  public RecordItem(String item_icon, String item_name, String item_ui_type, Boolean editable, ModelAction action, ICellContent item_content) {
    this(item_icon, item_name, item_ui_type, editable, action, item_content, ByteString.EMPTY);
  }

  public RecordItem(String item_icon, String item_name, String item_ui_type, Boolean editable, ModelAction action, ICellContent item_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_icon = item_icon;
    this.item_name = item_name;
    this.item_ui_type = item_ui_type;
    this.editable = editable;
    this.action = action;
    this.item_content = item_content;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so editing the copy and
   * building leaves this instance untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_icon = item_icon;
    builder.item_name = item_name;
    builder.item_ui_type = item_ui_type;
    builder.editable = editable;
    builder.action = action;
    builder.item_content = item_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Prints only the class name and hash code, not field values.
   */
  @Override
  public String toString() {
    return RecordItem.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<RecordItem, Builder> {
    public String item_icon;

    public String item_name;

    public String item_ui_type;

    public Boolean editable;

    public ModelAction action;

    public ICellContent item_content;

    public Builder() {
    }

    @Override
    public RecordItem build() {
      // All fields but action are required: if any is null, build throws, passing each value with
      // its name so the missing ones can be reported.
      if (item_icon == null
          || item_name == null
          || item_ui_type == null
          || editable == null
          || item_content == null) {
        throw Internal.missingRequiredFields(item_icon, "item_icon",
            item_name, "item_name",
            item_ui_type, "item_ui_type",
            editable, "editable",
            item_content, "item_content");
      }
      return new RecordItem(item_icon, item_name, item_ui_type, editable, action, item_content, super.buildUnknownFields());
    }
  }
}
