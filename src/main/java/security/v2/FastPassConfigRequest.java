/*
 * Represents a protobuf request with no declared fields. Encoding writes only the stored unknown
 * bytes, and decoding stores every tag it meets as an unknown field, so any content survives a
 * round trip unchanged.
 */
package security.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;

import okio.ByteString;

public final class FastPassConfigRequest extends Message<FastPassConfigRequest, FastPassConfigRequest.Builder> {
  /**
   * One adapter instance is exposed both as the concrete Adapter implementing MessageAdapter and
   * as the generic ProtoAdapter used by the constructor.
   */
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<FastPassConfigRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public FastPassConfigRequest() {
    this(ByteString.EMPTY);
  }

  public FastPassConfigRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Unknown fields are the only state to carry into the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() { return FastPassConfigRequest.class.getName() + '@' + Integer.toHexString(hashCode()); }

  public static final class Builder extends Message.Builder<FastPassConfigRequest, Builder>
      implements MessageBuilder<FastPassConfigRequest> {
    @Override
    public FastPassConfigRequest build() {
      return new FastPassConfigRequest(super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<FastPassConfigRequest> implements MessageAdapter<FastPassConfigRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FastPassConfigRequest.class);
    }

    @Override
    public int encodedSize(FastPassConfigRequest value) {
      // With no declared fields the size is exactly the unknown bytes; an empty request encodes to
      // zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FastPassConfigRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FastPassConfigRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No tag is recognised, so each one goes straight to the unknown-field store in input order.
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
