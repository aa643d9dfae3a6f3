/*
 * Wraps one required unsigned 64-bit user id and converts it to and from protobuf bytes with Wire.
 * The nested adapter reads tag 1 into a Builder and calls build(), which throws if the id was
 * absent. Encoding writes tag 1 and then any unknown fields kept from decoding.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ForegroundUserContainerScope extends Message<ForegroundUserContainerScope, ForegroundUserContainerScope.Builder> {
  public static final ProtoAdapter<ForegroundUserContainerScope> ADAPTER = new ProtoAdapter_ForegroundUserContainerScope();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for uid; build() does not substitute it, so input without tag 1 still fails.
   */
  public static final Long DEFAULT_UID = 0L;

  public final Long uid;

  public ForegroundUserContainerScope(Long uid) {
    this(uid, ByteString.EMPTY);
  }

  public ForegroundUserContainerScope(Long uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows the class name and the hex hash, not the uid.
    return ForegroundUserContainerScope.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_ForegroundUserContainerScope extends ProtoAdapter<ForegroundUserContainerScope> {
    ProtoAdapter_ForegroundUserContainerScope() {
      super(FieldEncoding.LENGTH_DELIMITED, ForegroundUserContainerScope.class);
    }

    @Override
    public ForegroundUserContainerScope decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT64 is held in a signed Long, so ids of 2^63 or more read as negative; 2^63 itself
          // becomes Long.MIN_VALUE, and encode writes the same bits back.
          case 1: builder.uid = ProtoAdapter.UINT64.decode(reader); break;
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
    public void encode(ProtoWriter writer, ForegroundUserContainerScope value) throws IOException {
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ForegroundUserContainerScope value) {
      // The varint grows with the value: uid 100 needs 1 key byte plus 1 value byte, while uid 300
      // needs 1 plus 2.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uid)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<ForegroundUserContainerScope, Builder> {
    public Long uid;

    public Builder() {
    }

    @Override
    public ForegroundUserContainerScope build() {
      // Only presence is checked here, so zero and negative ids pass.
      if (uid == null) {
        throw Internal.missingRequiredFields(uid, "uid");
      }
      return new ForegroundUserContainerScope(uid, super.buildUnknownFields());
    }
  }
}
