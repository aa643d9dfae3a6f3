/*
 * Stores a rating cell's icon string and three int64 values, rating_num, max_num and min_num, as a
 * Wire protobuf message on tags 1 to 4. A nested adapter sizes, writes and reads them in tag
 * order. The builder gathers values from callers or from decode() and builds only once all four
 * are set. Unknown tags are kept and written back after the known fields.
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

public final class RatingCellContent extends Message<RatingCellContent, RatingCellContent.RatingCellContentBuilder> {
  /**
   * Shared codec used by the Message base for every encode and decode of this type.
   */
  public static final ProtoAdapter<RatingCellContent> ADAPTER = new RatingCellContentAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * These zero defaults are not substituted by build(); each of the three numbers must be set, or
   * build() throws.
   */
  public static final Long DEFAULT_RATING_NUM = 0L;

  public static final Long DEFAULT_MAX_NUM = 0L;

  public static final Long DEFAULT_MIN_NUM = 0L;

  public final String rating_icon;

  public final Long rating_num;

  public final Long max_num;

  public final Long min_num;

  public RatingCellContent(String rating_icon, Long rating_num, Long max_num, Long min_num) {
    // Convenience form with no unknown fields, for messages made in code.
    this(rating_icon, rating_num, max_num, min_num, ByteString.EMPTY);
  }

  public RatingCellContent(String rating_icon, Long rating_num, Long max_num, Long min_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rating_icon = rating_icon;
    this.rating_num = rating_num;
    this.max_num = max_num;
    this.min_num = min_num;
  }

  @Override
  public RatingCellContentBuilder newBuilder() {
    RatingCellContentBuilder builder = new RatingCellContentBuilder();
    builder.ratingIcon = rating_icon;
    builder.ratingNum = rating_num;
    builder.maxNum = max_num;
    builder.minNum = min_num;
    // Copies the unknown bytes too, so a message rebuilt from this builder keeps the tags it did
    // not understand.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash in hex, never the icon or the numbers.
    return RatingCellContent.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class RatingCellContentAdapter extends ProtoAdapter<RatingCellContent> {
    RatingCellContentAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RatingCellContent.class);
    }

    @Override
    public int encodedSize(RatingCellContent value) {
      // Must match encode() byte for byte. Example: rating_num 5 costs one key byte plus one
      // varint byte, 2 in all, while -1 costs 1 + 10 bytes, since INT64 writes a plain
      // two's-complement varint rather than a zigzag one.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.rating_icon)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.rating_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.max_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.min_num)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RatingCellContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rating_icon);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rating_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.max_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.min_num);
      // Unknown fields are appended last, in the form they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RatingCellContent decode(ProtoReader reader) throws IOException {
      RatingCellContentBuilder builder = new RatingCellContentBuilder();
      // Bounds reading to this message's length prefix; endMessage() needs the same token after
      // nextTag() returns -1.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ratingIcon = ProtoAdapter.STRING.decode(reader); break;
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 2: builder.ratingNum = ProtoAdapter.INT64.decode(reader); break;
          case 3: builder.maxNum = ProtoAdapter.INT64.decode(reader); break;
          case 4: builder.minNum = ProtoAdapter.INT64.decode(reader); break;
          default: {
            // Other tags are read by their wire type and kept, so they survive a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when any of the four fields was missing from the input.
      return builder.build();
    }
  }

  public static final class RatingCellContentBuilder extends Message.Builder<RatingCellContent, RatingCellContentBuilder> {
    public String ratingIcon;

    public Long ratingNum;

    public Long maxNum;

    public Long minNum;

    @Override
    public RatingCellContent build() {
      // All four fields are required; a null from any source, caller or decode, blocks the build.
      if (ratingIcon == null
          || ratingNum == null
          || maxNum == null
          || minNum == null) {
        // Names each missing field by its proto name in one exception.
        throw Internal.missingRequiredFields(ratingIcon, "rating_icon",
            ratingNum, "rating_num",
            maxNum, "max_num",
            minNum, "min_num");
      }
      return new RatingCellContent(ratingIcon, ratingNum, maxNum, minNum, super.buildUnknownFields());
    }
  }
}
