/*
 * Carries a ForegroundUserContainerScope, a container id string and an unsigned 64-bit uid, all
 * three required, plus an optional _molten_ctx byte field, with Wire encode, decode and size
 * logic. decode fills a Builder from tags 1, 2, 3 and 255 and finishes with build, which reports
 * every missing required field at once. encode writes the fields in tag order, skips _molten_ctx
 * when it is null, then appends retained unknown fields. Messages are immutable and are changed
 * through newBuilder and build.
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

public final class FuncParamsX0aae7bf6900be3c2 extends Message<FuncParamsX0aae7bf6900be3c2, FuncParamsX0aae7bf6900be3c2.Builder> {
  public static final ProtoAdapter<FuncParamsX0aae7bf6900be3c2> ADAPTER = new ProtoAdapter_FuncParamsX0aae7bf6900be3c2();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_UID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ForegroundUserContainerScope context;

  public final String container_id;

  /**
   * Holds a protobuf uint64 in a signed Long, so values above Long.MAX_VALUE read as negative; for
   * example, 2^64 - 1 appears as -1.
   */
  public final Long uid;

  public final ByteString _molten_ctx;

  public FuncParamsX0aae7bf6900be3c2(ForegroundUserContainerScope context, String container_id,
      Long uid, ByteString molten_ctx) {
    this(context, container_id, uid, molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX0aae7bf6900be3c2(ForegroundUserContainerScope context, String container_id,
      Long uid, ByteString molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.context = context;
    this.container_id = container_id;
    this.uid = uid;
    // Null is allowed here and means tag 255 is absent.
    this._molten_ctx = molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.context = context;
    builder.container_id = container_id;
    builder.uid = uid;
    builder.molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX0aae7bf6900be3c2.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncParamsX0aae7bf6900be3c2, Builder> {
    public ForegroundUserContainerScope context;

    public String container_id;

    public Long uid;

    public ByteString molten_ctx;

    public Builder() {
    }

    @Override
    public FuncParamsX0aae7bf6900be3c2 build() {
      // All three checks run before anything is built. missingRequiredFields names each null one,
      // so a decoded message lacking both tags 2 and 3 reports container_id and uid together.
      if (context == null
          || container_id == null
          || uid == null) {
        throw Internal.missingRequiredFields(context, "context",
            container_id, "container_id",
            uid, "uid");
      }
      return new FuncParamsX0aae7bf6900be3c2(context, container_id, uid, molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncParamsX0aae7bf6900be3c2 extends ProtoAdapter<FuncParamsX0aae7bf6900be3c2> {
    ProtoAdapter_FuncParamsX0aae7bf6900be3c2() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0aae7bf6900be3c2.class);
    }

    @Override
    public FuncParamsX0aae7bf6900be3c2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.context = ForegroundUserContainerScope.ADAPTER.decode(reader);
            break;
          }
          case 2: {
            builder.container_id = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 3: {
            // Reads the varint as an unsigned 64-bit value into the signed Long described at uid.
            builder.uid = ProtoAdapter.UINT64.decode(reader);
            break;
          }
          case 255: {
            builder.molten_ctx = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unknown tags are kept so that encode can write them back unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX0aae7bf6900be3c2 value) throws IOException {
      ForegroundUserContainerScope.ADAPTER.encodeWithTag(writer, 1, value.context);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.container_id);
      // Written as a varint, so the size grows with magnitude: 0 takes one value byte, while a uid
      // that reads as negative takes ten.
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.uid);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX0aae7bf6900be3c2 value) {
      // Must match encode term for term, including the null check on _molten_ctx, or a nested
      // message gets a wrong length prefix.
      return ForegroundUserContainerScope.ADAPTER.encodedSizeWithTag(1, value.context)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.container_id)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.uid)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }
}
