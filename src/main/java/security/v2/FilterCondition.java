/*
 * Wraps one optional filter expression string at tag 1 as a protobuf message. A null expression is
 * neither sized nor written, while decoding starts from an empty string, so a message read from
 * input always has a non-null expression even when tag 1 is absent. Unknown tags are kept and
 * written back after the expression.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FilterCondition extends Message<FilterCondition, FilterCondition.Builder> {
  public static final ProtoAdapter<FilterCondition> ADAPTER = new ProtoAdapter_FilterCondition();

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  /**
   * 过滤器筛选的原始表达式
   */
  public final String raw_expression;

  public FilterCondition(String raw_expression) {
    this(raw_expression, ByteString.EMPTY);
  }

  public FilterCondition(String raw_expression, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw_expression = raw_expression;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rawExpression = raw_expression;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return FilterCondition.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<FilterCondition, Builder> {
    public String rawExpression;

    public Builder() {
    }

    @Override
    public FilterCondition build() {
      // No required check: a null expression is allowed and simply leaves tag 1 out of the
      // encoding.
      return new FilterCondition(rawExpression, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterCondition extends ProtoAdapter<FilterCondition> {
    ProtoAdapter_FilterCondition() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterCondition.class);
    }

    @Override
    public int encodedSize(FilterCondition value) {
      // Must mirror the null check in encode; a null expression with no unknown fields sizes to
      // zero.
      return (value.raw_expression != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_expression) : 0) +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FilterCondition value) throws IOException {
      if (value.raw_expression != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_expression);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FilterCondition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Input with no tag 1 decodes to "", and re-encoding that writes tag 1 with length zero, so
      // the output is two bytes longer than the input.
      builder.rawExpression = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value wins.
          case 1: builder.rawExpression = ProtoAdapter.STRING.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read raw by their encoding and stored, so encode writes them
            // back after the expression.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
