/*
 * Holds one string result and converts it to and from protobuf bytes at tag 1. decode presets the
 * string to empty, reads tag 1 over it and keeps other tags as unknown fields. build() then
 * refuses a null string, which can only come from a builder filled by hand. newBuilder() copies
 * the string and unknown fields back, so a message can be changed and rebuilt.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import codec.AdapterContract;
import codec.BuilderContract;

import java.io.IOException;

import okio.ByteString;

public final class GetPublicPermissionResponse extends Message<GetPublicPermissionResponse, GetPublicPermissionResponse.GetPublicPermissionResponseBuilder> {
  private static final long serialVersionUID = 0L;

  public static final GetPublicPermissionResponse.GetPublicPermissionResponseAdapter RAW_TYPE_ADAPTER = new GetPublicPermissionResponse.GetPublicPermissionResponseAdapter();

  public static final ProtoAdapter<GetPublicPermissionResponse> ADAPTER = GetPublicPermissionResponse.RAW_TYPE_ADAPTER;

  /**
   * Never null in a message made through the builder; the public constructor does not check it.
   */
  public final String result_json;

  public GetPublicPermissionResponse(String result_json) {
    this(result_json, ByteString.EMPTY);
  }

  public GetPublicPermissionResponse(String result_json, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_json = result_json;
  }

  @Override
  public GetPublicPermissionResponseBuilder newBuilder() {
    GetPublicPermissionResponseBuilder builder = new GetPublicPermissionResponseBuilder();
    builder.resultJson = result_json;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return GetPublicPermissionResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GetPublicPermissionResponseAdapter extends ProtoAdapter<GetPublicPermissionResponse> implements AdapterContract<GetPublicPermissionResponse> {
    GetPublicPermissionResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPublicPermissionResponse.class);
    }

    @Override
    public int encodedSize(GetPublicPermissionResponse value) {
      // The size counts the tag-1 string plus any kept unknown bytes, matching what encode writes
      // in the same order.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.result_json)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPublicPermissionResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result_json);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPublicPermissionResponse decode(ProtoReader reader) throws IOException {
      GetPublicPermissionResponse.GetPublicPermissionResponseBuilder builder = new GetPublicPermissionResponse.GetPublicPermissionResponseBuilder();
      // The preset lets a message without tag 1 still pass the null check in build(); it is the
      // proto default for a string.
      builder.resultJson = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag 1 replaces the earlier string, so the last one wins.
            builder.resultJson = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are read raw by their wire encoding and kept, so re-encoding writes
            // them back after the string.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class GetPublicPermissionResponseBuilder extends Message.Builder<GetPublicPermissionResponse, GetPublicPermissionResponse.GetPublicPermissionResponseBuilder> implements BuilderContract<GetPublicPermissionResponse> {
    public String resultJson;

    public GetPublicPermissionResponseBuilder() {
    }

    @Override
    public GetPublicPermissionResponse build() {
      // Reached only when a caller builds directly without setting resultJson;
      // missingRequiredFields names result_json in the exception.
      if (this.resultJson == null) {
        throw Internal.missingRequiredFields(this.resultJson, "result_json");
      }
      return new GetPublicPermissionResponse(resultJson, super.buildUnknownFields());
    }
  }
}
