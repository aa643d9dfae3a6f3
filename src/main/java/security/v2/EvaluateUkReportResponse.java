/*
 * Represents a protobuf response with no declared fields, so its whole content is whatever unknown
 * fields arrive. Decoding stores every tag as an unknown field and encoding writes those bytes
 * back unchanged, so data this type does not name passes through a decode and re-encode intact.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;

import okio.ByteString;

public final class EvaluateUkReportResponse extends Message<EvaluateUkReportResponse, EvaluateUkReportResponse.Builder> {
  /**
   * One adapter instance serves as the concrete Adapter implementing MessageAdapter and as the
   * generic ProtoAdapter passed to the constructor.
   */
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<EvaluateUkReportResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public EvaluateUkReportResponse() {
    this(ByteString.EMPTY);
  }

  public EvaluateUkReportResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields is the only state a rebuilt response can carry.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return EvaluateUkReportResponse.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<EvaluateUkReportResponse, Builder>
      implements MessageBuilder<EvaluateUkReportResponse> {
    @Override
    public EvaluateUkReportResponse build() {
      return new EvaluateUkReportResponse(super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<EvaluateUkReportResponse>
      implements MessageAdapter<EvaluateUkReportResponse> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, EvaluateUkReportResponse.class);
    }

    @Override
    public int encodedSize(EvaluateUkReportResponse value) {
      // With no declared fields the size is exactly the stored unknown bytes; an empty response
      // encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EvaluateUkReportResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EvaluateUkReportResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // There is no switch here: every tag, whatever its number, takes the unknown-field path.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
