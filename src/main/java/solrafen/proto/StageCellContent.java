/*
 * Carries the four display strings of a stage cell (background colour, text, text colour and
 * status) and converts them to and from protobuf wire format through ADAPTER. decode reads tags 1
 * to 4 into a Builder and calls build(), which refuses to produce a message unless all four
 * strings are set. Unrecognised tags are kept as unknown-field bytes and appended after the known
 * fields on encode, so they survive a round trip.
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

public final class StageCellContent extends Message<StageCellContent, StageCellContent.Builder> {
  public static final ProtoAdapter<StageCellContent> ADAPTER = new ProtoAdapter<StageCellContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      StageCellContent.class) {
    @Override
    public int encodedSize(StageCellContent value) {
      // The size is the four tagged strings plus the retained unknown bytes; it has to match what
      // encode writes, because it is used as the length prefix when this message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.stage_background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stage_text)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.stage_text_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.stage_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StageCellContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stage_background_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stage_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.stage_text_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stage_status);
      // Retained unknown bytes are written last, after tags 1 to 4.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StageCellContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at this message's end; a tag seen twice keeps the later
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.stage_background_color = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.stage_text = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.stage_text_color = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.stage_status = ProtoAdapter.STRING.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any tag other than 1 to 4 is decoded raw in its peeked wire encoding and stored,
            // which keeps the reader aligned and preserves the data.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() throws here if the stream lacked any of the four strings.
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public final String stage_background_color;

  public final String stage_text;

  public final String stage_text_color;

  public final String stage_status;

  public StageCellContent(String stage_background_color, String stage_text, String stage_text_color, String stage_status) {
    this(stage_background_color, stage_text, stage_text_color, stage_status, ByteString.EMPTY);
  }

  public StageCellContent(String stage_background_color, String stage_text, String stage_text_color, String stage_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stage_background_color = stage_background_color;
    this.stage_text = stage_text;
    this.stage_text_color = stage_text_color;
    this.stage_status = stage_status;
  }

  @Override
  public Builder newBuilder() {
    // Copies the four strings and the unknown bytes into a new Builder; the message itself stays
    // unchanged.
    Builder builder = new Builder();
    builder.stage_background_color = stage_background_color;
    builder.stage_text = stage_text;
    builder.stage_text_color = stage_text_color;
    builder.stage_status = stage_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and hash code only, never the colour or text values.
    return StageCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<StageCellContent, Builder> {
    public String stage_background_color;

    public String stage_text;

    public String stage_text_color;

    public String stage_status;

    public Builder() {
    }

    @Override
    public StageCellContent build() {
      // Every field is required; a null in any of them makes build throw, with each value paired
      // with its field name for the report.
      if (stage_background_color == null
          || stage_text == null
          || stage_text_color == null
          || stage_status == null) {
        throw Internal.missingRequiredFields(stage_background_color, "stage_background_color",
            stage_text, "stage_text",
            stage_text_color, "stage_text_color",
            stage_status, "stage_status");
      }
      return new StageCellContent(stage_background_color, stage_text, stage_text_color, stage_status, super.buildUnknownFields());
    }
  }
}
