/*
 * Holds a progress cell's two colour strings, a float percentage and a text label as a Wire
 * protobuf message on field tags 1 to 4, and converts it to and from wire bytes. The nested
 * adapter sizes, writes and reads the fields in tag order. The builder collects values set by
 * callers or by decode(), and will not build until all four are present. Tags the adapter does not
 * know are kept as unknown fields and written back after the known ones, so a decode followed by
 * an encode keeps them.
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

public final class ProgressCellContent extends Message<ProgressCellContent, ProgressCellContent.ProgressCellContentBuilder> {
  /**
   * Shared codec that the Message base uses for serialization; as a static field it exists before
   * any instance, which matters because the constructor hands it to super.
   */
  public static final ProtoAdapter<ProgressCellContent> ADAPTER = new ProgressCellContentAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf's zero default for the float; build() never substitutes it, so an absent percentage
   * makes build() throw instead.
   */
  public static final Float DEFAULT_PROGRESS_PERCENTAGE = 0.0f;

  public final String progress_background_color;

  public final String progress_color;

  public final Float progress_percentage;

  public final String progress_text;

  public ProgressCellContent(String progress_background_color, String progress_color, Float progress_percentage, String progress_text) {
    // Convenience form that carries no unknown fields, for values made in code rather than decoded
    // from bytes.
    this(progress_background_color, progress_color, progress_percentage, progress_text, ByteString.EMPTY);
  }

  public ProgressCellContent(String progress_background_color, String progress_color, Float progress_percentage, String progress_text, ByteString unknownFields) {
    // Stores the adapter and the raw unknown-field bytes in Message; the four fields below are
    // kept exactly as passed, with no null checks here.
    super(ADAPTER, unknownFields);
    this.progress_background_color = progress_background_color;
    this.progress_color = progress_color;
    this.progress_percentage = progress_percentage;
    this.progress_text = progress_text;
  }

  @Override
  public ProgressCellContentBuilder newBuilder() {
    ProgressCellContentBuilder builder = new ProgressCellContentBuilder();
    builder.progressBackgroundColor = progress_background_color;
    builder.progressColor = progress_color;
    builder.progressPercentage = progress_percentage;
    builder.progressText = progress_text;
    // Carrying the unknown bytes over means a message rebuilt from this builder still writes the
    // tags it did not understand.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash in hex, so no colour, percentage or label text
    // reaches logs.
    return ProgressCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ProgressCellContentAdapter extends ProtoAdapter<ProgressCellContent> {
    ProgressCellContentAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ProgressCellContent.class);
    }

    @Override
    public int encodedSize(ProgressCellContent value) {
      // Must equal the byte count encode() writes. Example: progress_color "red" under tag 2 costs
      // one key byte, one length byte and three data bytes, 5 in all; the float under tag 3 always
      // costs 1 + 4 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.progress_background_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.progress_color)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.progress_percentage)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.progress_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProgressCellContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.progress_background_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.progress_color);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.progress_percentage);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.progress_text);
      // Unknown fields go last, already in wire form, so they are appended unchanged after tags 1
      // to 4.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProgressCellContent decode(ProtoReader reader) throws IOException {
      ProgressCellContentBuilder builder = new ProgressCellContentBuilder();
      // The token bounds reading to this message's length prefix; nextTag() returns -1 at that
      // end, and endMessage() must receive the same token.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice the later value wins, because each case simply overwrites the
          // builder field.
          case 1: builder.progressBackgroundColor = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.progressColor = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.progressPercentage = ProtoAdapter.FLOAT.decode(reader); break;
          case 4: builder.progressText = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Any other tag is read according to its own wire type and stored, so re-encoding
            // writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here when the input lacked any of the four fields.
      return builder.build();
    }
  }

  public static final class ProgressCellContentBuilder extends Message.Builder<ProgressCellContent, ProgressCellContentBuilder> {
    public String progressBackgroundColor;

    public String progressColor;

    public Float progressPercentage;

    public String progressText;

    @Override
    public ProgressCellContent build() {
      // All four fields are required: any null, including a field that never appeared on the wire,
      // stops the build.
      if (progressBackgroundColor == null
          || progressColor == null
          || progressPercentage == null
          || progressText == null) {
        // Reports every missing field by its proto name in a single exception rather than failing
        // on the first.
        throw Internal.missingRequiredFields(progressBackgroundColor, "progress_background_color",
            progressColor, "progress_color",
            progressPercentage, "progress_percentage",
            progressText, "progress_text");
      }
      return new ProgressCellContent(progressBackgroundColor, progressColor, progressPercentage, progressText, super.buildUnknownFields());
    }
  }
}
