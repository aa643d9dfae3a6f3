/*
 * Carries a string-to-string map, a required MoltenFfiInstanceMsg callback and an optional
 * _molten_ctx byte field, with Wire encode, decode and size logic. The adapter builds one map
 * adapter when it is constructed and uses it for tag 1 in decode, encode and encodedSize alike.
 * decode collects entries into the Builder's mutable map and finishes with build, which rejects
 * input lacking a callback. encode writes the map, the callback, then _molten_ctx when non-null,
 * then any retained unknown fields.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class FuncParamsX0919def174cd15cf extends Message<FuncParamsX0919def174cd15cf, FuncParamsX0919def174cd15cf.Builder> {
  public static final ProtoAdapter<FuncParamsX0919def174cd15cf> ADAPTER = new ProtoAdapter_FuncParamsX0919def174cd15cf();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Map<String, String> params;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsX0919def174cd15cf(Map<String, String> params, MoltenFfiInstanceMsg callback,
      ByteString molten_ctx) {
    this(params, callback, molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsX0919def174cd15cf(Map<String, String> params, MoltenFfiInstanceMsg callback,
      ByteString molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an unmodifiable copy of the map, detached from the caller's map.
    this.params = Internal.immutableCopyOf("params", params);
    this.callback = callback;
    this._molten_ctx = molten_ctx;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy for editing, because the message's map is read-only.
    builder.params = Internal.copyOf("params", params);
    builder.callback = callback;
    builder.molten_ctx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FuncParamsX0919def174cd15cf.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<FuncParamsX0919def174cd15cf, Builder> {
    public Map<String, String> params;

    public MoltenFfiInstanceMsg callback;

    public ByteString molten_ctx;

    public Builder() {
      // Starts empty so that decode can put entries straight into it.
      params = Internal.newMutableMap();
    }

    @Override
    public FuncParamsX0919def174cd15cf build() {
      // Only callback is required; params may be empty and molten_ctx may stay null.
      if (callback == null) {
        throw Internal.missingRequiredFields(callback, "callback");
      }
      return new FuncParamsX0919def174cd15cf(params, callback, molten_ctx, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FuncParamsX0919def174cd15cf extends ProtoAdapter<FuncParamsX0919def174cd15cf> {
    /**
     * A single adapter for map entries, reused on every call.
     */
    private final ProtoAdapter<Map<String, String>> params;

    ProtoAdapter_FuncParamsX0919def174cd15cf() {
      super(FieldEncoding.LENGTH_DELIMITED, FuncParamsX0919def174cd15cf.class);
      this.params = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public FuncParamsX0919def174cd15cf decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 record carries one key-value entry. Because putAll overwrites an existing
            // key, the later entry wins when a key appears twice: a then b for key k leaves k
            // mapped to b.
            builder.params.putAll(params.decode(reader));
            break;
          }
          case 2: {
            builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            break;
          }
          case 255: {
            builder.molten_ctx = ProtoAdapter.BYTES.decode(reader);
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

    @Override
    public void encode(ProtoWriter writer, FuncParamsX0919def174cd15cf value) throws IOException {
      // Writes one tag-1 record per map entry, so an empty map writes nothing for tag 1.
      params.encodeWithTag(writer, 1, value.params);
      MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 2, value.callback);
      if (value._molten_ctx != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX0919def174cd15cf value) {
      // The terms follow the same order and the same null check as encode, so the size equals the
      // bytes written.
      return params.encodedSizeWithTag(1, value.params)
          + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(2, value.callback)
          + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0)
          + value.unknownFields().size();
    }
  }
}
