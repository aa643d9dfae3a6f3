/*
 * Carries two optional strings, source_ip as field 1 and source_ip_v4 as field 2, with a builder
 * for making and copying instances and an adapter that turns them into and out of protobuf bytes.
 * encode and encodedSize skip a null field. decode starts both fields at "", so a decoded message
 * never holds null. Tags other than 1 and 2 are kept as unknown fields and written back after the
 * known ones.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import app.codec.ValueSlotC;
import app.codec.ValueSlotD;

import java.io.IOException;

import okio.ByteString;

public final class IPFactorResponse extends Message<IPFactorResponse, IPFactorResponse.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<IPFactorResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * Message-level options, built once with the serde flag set to true.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().c(new OptionsExt.Builder().setSerde(true).build()).build();

  public final String source_ip;

  public final String source_ip_v4;

  public IPFactorResponse(String source_ip, String source_ip_v4) {
    this(source_ip, source_ip_v4, ByteString.EMPTY);
  }

  public IPFactorResponse(String source_ip, String source_ip_v4, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.source_ip = source_ip;
    this.source_ip_v4 = source_ip_v4;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both strings and the unknown fields, so calling build() on the untouched builder
    // gives an equal message.
    builder.source_ip = source_ip;
    builder.source_ip_v4 = source_ip_v4;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return IPFactorResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<IPFactorResponse> implements ValueSlotC<IPFactorResponse> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, IPFactorResponse.class);
    }

    @Override
    public int encodedSize(IPFactorResponse value) {
      // Each present string costs one key byte, a varint length and its UTF-8 bytes; for example,
      // source_ip "abc" adds 1 + 1 + 3 = 5 bytes. This sum must match encode byte for byte,
      // because an enclosing message writes it as the length prefix.
      return (value.source_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_ip) : 0)
          + (value.source_ip_v4 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_ip_v4) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IPFactorResponse value) throws IOException {
      if (value.source_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_ip);
      if (value.source_ip_v4 != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_ip_v4);
      // Unknown fields always follow the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IPFactorResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Absent fields come out as "" rather than null, so callers need no null checks on decoded
      // messages, while hand-built messages may still hold null.
      builder.source_ip = "";
      builder.source_ip_v4 = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If tag 1 appears twice, the later value overwrites the earlier one, so the last one
            // read wins.
            builder.source_ip = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            builder.source_ip_v4 = ProtoAdapter.STRING.decode(reader);
            break;
          }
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
  }

  public static final class Builder extends Message.Builder<IPFactorResponse, Builder> implements ValueSlotD<IPFactorResponse> {
    public String source_ip;

    public String source_ip_v4;

    @Override
    public IPFactorResponse build() {
      return new IPFactorResponse(source_ip, source_ip_v4, super.buildUnknownFields());
    }
  }
}
