/*
 * Defines an immutable protobuf message holding one required unsigned 64-bit `container_id` in
 * field 1, along with its Builder and Wire adapter. Builder.build refuses a null container_id, and
 * decode always ends in build, so input without field 1 fails to decode. Encoding writes field 1
 * and then any unknown fields kept from decoding, in the same order that encodedSize counts them.
 */
package sytanex.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserForegroundScope extends Message<UserForegroundScope, UserForegroundScope.Builder> {
  /**
   * Shared codec for this message, handed to Message in each constructor.
   */
  public static final ProtoAdapter<UserForegroundScope> ADAPTER = new ProtoAdapter_UserForegroundScope();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CONTAINER_ID = 0L;

  public final Long container_id;

  public UserForegroundScope(Long container_id) {
    this(container_id, ByteString.EMPTY);
  }

  public UserForegroundScope(Long container_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.container_id = container_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.container_id = container_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints class name and hash code, not container_id.
    return UserForegroundScope.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<UserForegroundScope, Builder> {
    public Long container_id;

    public Builder() {
    }

    @Override
    public UserForegroundScope build() {
      // container_id must be set before a message can be built. Decoding input that lacks field 1
      // fails here.
      if (container_id == null) {
        throw Internal.missingRequiredFields(container_id, "container_id");
      }
      return new UserForegroundScope(container_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserForegroundScope extends ProtoAdapter<UserForegroundScope> {
    ProtoAdapter_UserForegroundScope() {
      super(FieldEncoding.LENGTH_DELIMITED, UserForegroundScope.class);
    }

    @Override
    public int encodedSize(UserForegroundScope value) {
      // UINT64 holds unsigned values in a Java Long, so values at or above 2^63 appear negative
      // and take ten varint bytes. container_id = 7 costs 2 bytes: key 8 plus one value byte.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.container_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserForegroundScope value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.container_id);
      // Unknown fields from decoding are re-emitted after field 1, which keeps them through a
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserForegroundScope decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated field 1 keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.container_id = ProtoAdapter.UINT64.decode(reader); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags other than 1 are decoded by their reported encoding and stored rather than
            // lost.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must match the beginMessage token before build runs.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
