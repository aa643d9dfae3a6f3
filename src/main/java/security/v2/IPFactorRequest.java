/*
 * Models a protobuf message with no declared fields, so all it carries is its unknown fields.
 * Decoding stores every incoming tag as an unknown field, and encoding writes those stored bytes
 * back unchanged, so a decode followed by an encode keeps fields this class does not name.
 */
package security.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import app.codec.ValueSlotC;
import app.codec.ValueSlotD;

import java.io.IOException;

import okio.ByteString;

public final class IPFactorRequest extends Message<IPFactorRequest, IPFactorRequest.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<IPFactorRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public IPFactorRequest() {
    this(ByteString.EMPTY);
  }

  public IPFactorRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and the hex of hashCode(), never any field contents.
    return IPFactorRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<IPFactorRequest> implements ValueSlotC<IPFactorRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, IPFactorRequest.class);
    }

    @Override
    public int encodedSize(IPFactorRequest value) {
      // The size is just the length of the unknown-field bytes, which matches exactly what encode
      // writes; a message with none encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IPFactorRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IPFactorRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop; nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here because none is known; the tag's wire encoding picks the raw
            // adapter that reads the value, and the value is stored with its tag so encode can
            // write it again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<IPFactorRequest, Builder> implements ValueSlotD<IPFactorRequest> {
    @Override
    public IPFactorRequest build() {
      return new IPFactorRequest(super.buildUnknownFields());
    }
  }
}
