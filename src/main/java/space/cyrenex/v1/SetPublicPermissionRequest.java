/*
 * Wraps a single required string, request_json, in an immutable protobuf message stored under tag
 * 1. The builder rejects a null string. The adapter decodes into the builder starting from an
 * empty string, so decoding never hits that check. Unknown tags are preserved and written back
 * after the string.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;

import okio.ByteString;

public final class SetPublicPermissionRequest extends Message<SetPublicPermissionRequest, SetPublicPermissionRequest.SetPublicPermissionRequestBuilder> {
  /**
   * Typed as the concrete adapter so its MessageAdapter side is reachable. ADAPTER holds the same
   * instance.
   */
  public static final SetPublicPermissionRequestAdapter RAW_TYPE_ADAPTER = new SetPublicPermissionRequestAdapter();

  public static final ProtoAdapter<SetPublicPermissionRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public final String request_json;

  public SetPublicPermissionRequest(String request_json) {
    this(request_json, ByteString.EMPTY);
  }

  /**
   * No null check here. The builder's build() is where a missing request_json is rejected.
   */
  public SetPublicPermissionRequest(String request_json, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request_json = request_json;
  }

  @Override
  public SetPublicPermissionRequestBuilder newBuilder() {
    SetPublicPermissionRequestBuilder builder = new SetPublicPermissionRequestBuilder();
    builder.request_json = request_json;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SetPublicPermissionRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SetPublicPermissionRequestBuilder extends Message.Builder<SetPublicPermissionRequest, SetPublicPermissionRequestBuilder> implements MessageBuilder<SetPublicPermissionRequest> {
    public String request_json;

    public SetPublicPermissionRequestBuilder() {
    }

    @Override
    public SetPublicPermissionRequest build() {
      // Reached only when the builder is filled by hand, because decode always sets a non-null
      // starting value.
      if (request_json == null) {
        throw Internal.missingRequiredFields(request_json, "request_json");
      }
      return new SetPublicPermissionRequest(request_json, super.buildUnknownFields());
    }
  }

  private static final class SetPublicPermissionRequestAdapter extends ProtoAdapter<SetPublicPermissionRequest> implements MessageAdapter<SetPublicPermissionRequest> {
    SetPublicPermissionRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SetPublicPermissionRequest.class);
    }

    @Override
    public SetPublicPermissionRequest decode(ProtoReader reader) throws IOException {
      SetPublicPermissionRequestBuilder builder = new SetPublicPermissionRequestBuilder();
      // Starting from an empty string means a message without tag 1 decodes to an empty
      // request_json rather than throwing.
      builder.request_json = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.request_json = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Other tags are read by their wire encoding and stored, so encode can write them
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SetPublicPermissionRequest value) throws IOException {
      // Always written, so an empty request_json still produces a tag-1 record of length zero.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_json);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SetPublicPermissionRequest value) {
      // Matches encode: the tagged string size plus the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_json) + value.unknownFields().size();
    }
  }
}
