/*
 * Carries one cache-control command, which is either `set_expiry` (tag 1), `update_cache` (tag 2)
 * or `set_expiry_v2` (tag 3), as a Wire protobuf message. The full constructor rejects more than
 * one non-null alternative. Each builder setter clears the other two alternatives, so the last one
 * set wins. Decoding goes through those setters, so when the bytes contain several alternatives,
 * only the last one read is kept. Encoding writes the single non-null alternative followed by any
 * preserved unknown fields.
 */
package space.cyrenex.v1;

import annotation.Debug;

import codec.MessageAdapter;
import codec.MessageBuilder;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PermissionCacheCtrlRequest extends Message<PermissionCacheCtrlRequest, PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder> {
  /**
   * Static fields initialise in textual order, so this concrete adapter must exist before
   * `ADAPTER` copies it. Both names refer to the same instance. This one is typed so that its
   * `MessageAdapter` side is visible.
   */
  public static final PermissionCacheCtrlRequest.PermissionCacheCtrlRequestAdapter RAW_TYPE_ADAPTER = new PermissionCacheCtrlRequest.PermissionCacheCtrlRequestAdapter();

  public static final ProtoAdapter<PermissionCacheCtrlRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * This field and the next are final and are assigned once in the static block below.
   * `set_expiry` has no matching options constant.
   */
  public static final FieldOptions FIELD_OPTIONS_UPDATE_CACHE;

  public static final FieldOptions FIELD_OPTIONS_SET_EXPIRY_V2;

  /**
   * 设置权限校验缓存过期时间
   */
  public final SetExpiry set_expiry;

  /**
   * 更新权限缓存
   */
  public final PermissionValidateRequest update_cache;

  /**
   * 设置权限校验缓存过期时间
   */
  public final SetExpiryV2 set_expiry_v2;

  /**
   * Shortcut for a message with no unknown fields. It still goes through the at-most-one check.
   */
  public PermissionCacheCtrlRequest(SetExpiry set_expiry, PermissionValidateRequest update_cache,
      SetExpiryV2 set_expiry_v2) {
    this(set_expiry, update_cache, set_expiry_v2, ByteString.EMPTY);
  }

  public PermissionCacheCtrlRequest(SetExpiry set_expiry, PermissionValidateRequest update_cache,
      SetExpiryV2 set_expiry_v2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // All three null is allowed and yields an empty command. Passing both `set_expiry` and
    // `update_cache` gives a count of 2 and throws.
    if (Internal.countNonNull(set_expiry, update_cache, set_expiry_v2) > 1) {
      throw new IllegalArgumentException("at most one of set_expiry, update_cache, set_expiry_v2 may be non-null");
    }
    this.set_expiry = set_expiry;
    this.update_cache = update_cache;
    this.set_expiry_v2 = set_expiry_v2;
  }

  @Override
  public PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder newBuilder() {
    // The fields are copied straight into the builder rather than through its setters. This is
    // harmless because this instance already satisfies the at-most-one rule.
    PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder builder = new PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder();
    builder.setExpiry = set_expiry;
    builder.updateCache = update_cache;
    builder.setExpiryV2 = set_expiry_v2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code in hex, never the field contents.
    return PermissionCacheCtrlRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  static {
    // Each options object wraps a default-built `Debug` value.
    FIELD_OPTIONS_UPDATE_CACHE = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
    FIELD_OPTIONS_SET_EXPIRY_V2 = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
  }

  private static final class PermissionCacheCtrlRequestAdapter extends ProtoAdapter<PermissionCacheCtrlRequest> implements MessageAdapter<PermissionCacheCtrlRequest> {
    PermissionCacheCtrlRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionCacheCtrlRequest.class);
    }

    @Override
    public PermissionCacheCtrlRequest decode(ProtoReader reader) throws IOException {
      PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder builder = new PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder();
      long token = reader.beginMessage();
      // `nextTag` returns -1 at the end of the message scope opened by `beginMessage`. The token
      // must then be handed back to `endMessage`.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // These cases use the clearing setters rather than plain field writes. For input holding
          // tag 1 and then tag 3, only `set_expiry_v2` survives, so `build()` never hits the
          // constructor's exception.
          case 1: builder.setSetExpiry(SetExpiry.ADAPTER.decode(reader)); break;
          case 2: builder.setUpdateCache(PermissionValidateRequest.ADAPTER.decode(reader)); break;
          case 3: builder.setSetExpiryV2(SetExpiryV2.ADAPTER.decode(reader)); break;
          // An unrecognised tag is decoded by its own wire encoding and kept as an unknown field,
          // so it is written back out unchanged on encode.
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
    public void encode(ProtoWriter writer, PermissionCacheCtrlRequest value) throws IOException {
      // Given the constructor check, at most one of these three branches writes anything.
      if (value.set_expiry != null) {
        SetExpiry.ADAPTER.encodeWithTag(writer, 1, value.set_expiry);
      }
      if (value.update_cache != null) {
        PermissionValidateRequest.ADAPTER.encodeWithTag(writer, 2, value.update_cache);
      }
      if (value.set_expiry_v2 != null) {
        SetExpiryV2.ADAPTER.encodeWithTag(writer, 3, value.set_expiry_v2);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(PermissionCacheCtrlRequest value) {
      // This must add up exactly the bytes `encode` writes: one tagged alternative at most, plus
      // the raw unknown-field bytes.
      return (value.set_expiry != null ? SetExpiry.ADAPTER.encodedSizeWithTag(1, value.set_expiry) : 0) + (value.update_cache != null ? PermissionValidateRequest.ADAPTER.encodedSizeWithTag(2, value.update_cache) : 0)  + (value.set_expiry_v2 != null ? SetExpiryV2.ADAPTER.encodedSizeWithTag(3, value.set_expiry_v2) : 0) + value.unknownFields().size();
    }
  }

  /**
   * The public fields can be assigned directly, which skips the clearing done by the setters. If
   * two are left set that way, `build()` throws.
   */
  public static final class PermissionCacheCtrlRequestBuilder extends Message.Builder<PermissionCacheCtrlRequest, PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder> implements MessageBuilder<PermissionCacheCtrlRequest> {
    public SetExpiry setExpiry;

    public PermissionValidateRequest updateCache;

    public SetExpiryV2 setExpiryV2;

    public PermissionCacheCtrlRequestBuilder() {
    }

    /**
     * 设置权限校验缓存过期时间
     */
    public PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder setSetExpiry(SetExpiry set_expiry) {
      // Clearing the other alternatives here is what lets the latest call replace an earlier
      // choice.
      this.setExpiry = set_expiry;
      this.updateCache = null;
      this.setExpiryV2 = null;
      return this;
    }

    /**
     * 设置权限校验缓存过期时间
     */
    public PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder setSetExpiryV2(
        SetExpiryV2 set_expiry_v2) {
      this.setExpiryV2 = set_expiry_v2;
      this.setExpiry = null;
      this.updateCache = null;
      return this;
    }

    /**
     * 更新权限缓存
     */
    public PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder setUpdateCache(
        PermissionValidateRequest update_cache) {
      this.updateCache = update_cache;
      this.setExpiry = null;
      this.setExpiryV2 = null;
      return this;
    }

    @Override
    public PermissionCacheCtrlRequest build() {
      // The constructor re-checks the at-most-one rule on whatever the builder fields hold.
      return new PermissionCacheCtrlRequest(setExpiry, updateCache, setExpiryV2, super.buildUnknownFields());
    }
  }
}
