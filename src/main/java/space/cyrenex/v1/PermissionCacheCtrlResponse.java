/*
 * A Wire message that declares no fields, so everything it carries is kept as unknown fields.
 * `decode` stores every tag it meets as an unknown field, and `encode` writes those bytes back. A
 * payload therefore survives a decode/encode round trip unchanged, even though nothing here can
 * read it.
 */
package space.cyrenex.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;

import okio.ByteString;

public final class PermissionCacheCtrlResponse extends Message<PermissionCacheCtrlResponse, PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder> {
  public static final PermissionCacheCtrlResponse.PermissionCacheCtrlResponseAdapter RAW_TYPE_ADAPTER = new PermissionCacheCtrlResponse.PermissionCacheCtrlResponseAdapter();

  public static final ProtoAdapter<PermissionCacheCtrlResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public PermissionCacheCtrlResponse() {
    // A response with no unknown fields encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public PermissionCacheCtrlResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder newBuilder() {
    PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder builder = new PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder();
    // Copying the unknown fields lets a rebuilt response keep whatever bytes the original one
    // held.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return PermissionCacheCtrlResponse.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class PermissionCacheCtrlResponseAdapter extends ProtoAdapter<PermissionCacheCtrlResponse> implements MessageAdapter<PermissionCacheCtrlResponse> {
    PermissionCacheCtrlResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionCacheCtrlResponse.class);
    }

    @Override
    public PermissionCacheCtrlResponse decode(ProtoReader reader) throws IOException {
      PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder builder = new PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so each tag is decoded by its peeked wire encoding
        // and stored as an unknown field.
        switch (tag) {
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

    @Override
    public void encode(ProtoWriter writer, PermissionCacheCtrlResponse value) throws IOException {
      // Writing the stored unknown bytes is the whole encoding, which is why `encodedSize` is just
      // their length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(PermissionCacheCtrlResponse value) {
      return value.unknownFields().size();
    }
  }

  public static final class PermissionCacheCtrlResponseBuilder extends Message.Builder<PermissionCacheCtrlResponse, PermissionCacheCtrlResponse.PermissionCacheCtrlResponseBuilder> implements MessageBuilder<PermissionCacheCtrlResponse> {
    public PermissionCacheCtrlResponseBuilder() {
    }

    @Override
    public PermissionCacheCtrlResponse build() {
      // The builder's only state is its accumulated unknown fields.
      return new PermissionCacheCtrlResponse(super.buildUnknownFields());
    }
  }
}
