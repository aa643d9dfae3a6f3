/*
 * Holds the text, background color and text color a frontend uses to draw a button, and converts
 * them to and from protobuf bytes with Wire. Decoding runs through ProtoAdapter_ButtonCellContent,
 * which fills a Builder tag by tag and then calls build(), so a message lacking any of the three
 * strings fails with an exception. Encoding writes tags 1 to 3 and then any unknown fields carried
 * over from a previous decode. newBuilder() turns a message back into a Builder for edited copies.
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

/**
 * 按钮的前端渲染信息
 */
public final class ButtonCellContent extends Message<ButtonCellContent, ButtonCellContent.Builder> {
  /**
   * Shared adapter that every instance receives through the super constructor; it is the entry
   * point for encoding and decoding this type.
   */
  public static final ProtoAdapter<ButtonCellContent> ADAPTER = new ProtoAdapter_ButtonCellContent();

  private static final long serialVersionUID = 0L;

  /**
   * 按钮的文字
   */
  public final String button_text;

  /**
   * 按钮的背景颜色
   */
  public final String button_background_color;

  /**
   * 按钮的文字颜色
   */
  public final String button_text_color;

  public ButtonCellContent(String button_text, String button_background_color,
      String button_text_color) {
    this(button_text, button_background_color, button_text_color, ByteString.EMPTY);
  }

  public ButtonCellContent(String button_text, String button_background_color,
      String button_text_color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.button_text = button_text;
    this.button_background_color = button_background_color;
    this.button_text_color = button_text_color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.button_text = button_text;
    builder.button_background_color = button_background_color;
    builder.button_text_color = button_text_color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex hash code, not the field values, so logs do not show
    // the button text or colors.
    return ButtonCellContent.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_ButtonCellContent extends ProtoAdapter<ButtonCellContent> {
    ProtoAdapter_ButtonCellContent() {
      super(FieldEncoding.LENGTH_DELIMITED, ButtonCellContent.class);
    }

    @Override
    public ButtonCellContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes; if a tag appears twice, the later
      // value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.button_text = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.button_background_color = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.button_text_color = ProtoAdapter.STRING.decode(reader); break;
          // Tags other than 1 to 3 are kept with their wire encoding, so encode() writes them back
          // unchanged after the known fields.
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
    public void encode(ProtoWriter writer, ButtonCellContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.button_background_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_text_color);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ButtonCellContent value) {
      // Must add up to exactly what encode() writes, because Wire uses it as the length prefix
      // when this message is nested; for example, button_text "OK" counts 1 key byte, 1 length
      // byte and 2 data bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.button_text)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.button_background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_text_color)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<ButtonCellContent, Builder> {
    public String button_text;

    public String button_background_color;

    public String button_text_color;

    public Builder() {
    }

    @Override
    public ButtonCellContent build() {
      if (button_text == null
          || button_background_color == null
          || button_text_color == null) {
        throw Internal.missingRequiredFields(button_text, "button_text",
            button_background_color, "button_background_color",
            button_text_color, "button_text_color");
      }
      return new ButtonCellContent(button_text, button_background_color, button_text_color, super.buildUnknownFields());
    }
  }
}
