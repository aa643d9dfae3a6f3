/*
 * A protobuf message whose only known field, tag 1, maps string keys to EnforceResult values. The
 * adapter decodes map entries into a Builder and keeps every other tag as an unknown field. It
 * encodes the map followed by those raw unknown bytes. The Builder then yields an immutable
 * message, and newBuilder copies the map back into a mutable one.
 */
package security.v2;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import codec.AdapterContract;
import codec.BuilderContract;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class ValidateResponse extends Message<ValidateResponse, ValidateResponse.Builder> {
  public static final ProtoAdapter_ValidateResponse RAW_TYPE_ADAPTER = new ProtoAdapter_ValidateResponse();

  public static final ProtoAdapter<ValidateResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
  	.c(new OptionsExt.Builder().setSerde(true).build())
  	.build();

  public final Map<String, EnforceResult> result_map;

  public ValidateResponse(Map<String, EnforceResult> result) {
    this(result, ByteString.EMPTY);
  }

  public ValidateResponse(Map<String, EnforceResult> result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an immutable copy, so later changes to the caller's map or to a builder's map do
    // not reach this message.
    this.result_map = Internal.immutableCopyOf("result_map", result);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_map = Internal.copyOf("result_map", result_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the map contents.
    return ValidateResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_ValidateResponse extends ProtoAdapter<ValidateResponse> implements AdapterContract<ValidateResponse> {
    private final ProtoAdapter<Map<String, EnforceResult>> result;

    ProtoAdapter_ValidateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateResponse.class);
      this.result = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, EnforceResult.ADAPTER);
    }

    @Override
    public ValidateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
      boolean isSkip = true;
        switch (tag) {
          // Each tag-1 record carries one map entry, and putAll merges them, so for a repeated key
          // the later entry wins.
          case 1: isSkip = false;builder.result_map.putAll(result.decode(reader)); break;
        }
		// Unrecognized tags are read with their own wire encoding and kept, so re-encoding does
		// not lose them.
		if (isSkip) {
			FieldEncoding fieldEncoding = reader.peekFieldEncoding();
			Object value = fieldEncoding.rawProtoAdapter().decode(reader);
			builder.addUnknownField(tag, fieldEncoding, value);
		}
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ValidateResponse value) throws IOException {
      result.encodeWithTag(writer, 1, value.result_map);
      // Unknown fields are written after the map, so their position may differ from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ValidateResponse value) {
      // Must match encode byte for byte: the tagged map size plus the raw unknown-field bytes.
      return result.encodedSizeWithTag(1, value.result_map)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<ValidateResponse, Builder> implements BuilderContract<ValidateResponse> {
    public Map<String, EnforceResult> result_map;

    public Builder() {
      result_map = Internal.newMutableMap();
    }

    @Override
    public ValidateResponse build() {
      return new ValidateResponse(result_map, super.buildUnknownFields());
    }
  }
}
