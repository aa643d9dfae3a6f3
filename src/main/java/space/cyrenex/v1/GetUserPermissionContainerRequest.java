/*
 * Wraps one nested PermissionValidateRequest at tag 1 and converts it to and from protobuf bytes.
 * Unlike the other requests here, decode sets no default first, so bytes without tag 1 fail in
 * build() with a missing-field error for validate_request. Other tags are kept as unknown fields
 * and written back after the nested message when encoding.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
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

public final class GetUserPermissionContainerRequest extends Message<GetUserPermissionContainerRequest, GetUserPermissionContainerRequest.GetUserPermissionContainerRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final GetUserPermissionContainerRequest.GetUserPermissionContainerRequestAdapter RAW_TYPE_ADAPTER = new GetUserPermissionContainerRequest.GetUserPermissionContainerRequestAdapter();

  public static final ProtoAdapter<GetUserPermissionContainerRequest> ADAPTER = GetUserPermissionContainerRequest.RAW_TYPE_ADAPTER;

  /**
   * A Debug option built with defaults for validate_request, held as a shared constant created
   * once when the class loads.
   */
  public static final FieldOptions FIELD_OPTIONS_VALIDATE_REQUEST = new FieldOptions.Builder().debug(new Debug.Builder().build()).build();

  public final PermissionValidateRequest validate_request;

  public GetUserPermissionContainerRequest(PermissionValidateRequest validate_request) {
    this(validate_request, ByteString.EMPTY);
  }

  public GetUserPermissionContainerRequest(PermissionValidateRequest validate_request,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The constructor does not check for null; only build() enforces that the nested request is
    // present.
    this.validate_request = validate_request;
  }

  @Override
  public GetUserPermissionContainerRequestBuilder newBuilder() {
    GetUserPermissionContainerRequestBuilder builder = new GetUserPermissionContainerRequestBuilder();
    // Copying the nested request and the unknown fields lets newBuilder().build() reproduce this
    // message.
    builder.validateRequest = validate_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return GetUserPermissionContainerRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GetUserPermissionContainerRequestAdapter extends ProtoAdapter<GetUserPermissionContainerRequest> implements AdapterContract<GetUserPermissionContainerRequest> {
    GetUserPermissionContainerRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserPermissionContainerRequest.class);
    }

    @Override
    public int encodedSize(GetUserPermissionContainerRequest value) {
      // encodedSizeWithTag counts the nested message's tag and length prefix as well as its body,
      // and must stay in step with encode.
      return PermissionValidateRequest.ADAPTER.encodedSizeWithTag(1, value.validate_request)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserPermissionContainerRequest value) throws
        IOException {
      // Written at tag 1 with no null test, since build() guarantees a value for messages made
      // through the builder.
      PermissionValidateRequest.ADAPTER.encodeWithTag(writer, 1, value.validate_request);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserPermissionContainerRequest decode(ProtoReader reader) throws IOException {
      GetUserPermissionContainerRequest.GetUserPermissionContainerRequestBuilder builder = new GetUserPermissionContainerRequest.GetUserPermissionContainerRequestBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag 1 replaces the earlier nested request rather than merging the two, so
            // only the last one is kept.
            builder.validateRequest = PermissionValidateRequest.ADAPTER.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags keep their wire encoding and value, so encode can write them back
            // unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's bounds before
      // build() runs.
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class GetUserPermissionContainerRequestBuilder extends Message.Builder<GetUserPermissionContainerRequest, GetUserPermissionContainerRequest.GetUserPermissionContainerRequestBuilder> implements BuilderContract<GetUserPermissionContainerRequest> {
    public PermissionValidateRequest validateRequest;

    public GetUserPermissionContainerRequestBuilder() {
    }

    @Override
    public GetUserPermissionContainerRequest build() {
      // Reached both by a caller who never set validateRequest and by decoded bytes with no tag 1.
      if (this.validateRequest == null) {
        throw Internal.missingRequiredFields(this.validateRequest, "validate_request");
      }
      return new GetUserPermissionContainerRequest(validateRequest, super.buildUnknownFields());
    }
  }
}
