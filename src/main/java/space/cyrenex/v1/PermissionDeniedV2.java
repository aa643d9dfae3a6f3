/*
 * Describes why a permission check was denied, as a Wire protobuf message. It holds a reason enum
 * (tag 1), a raw message string (tag 2), a detail enum (tag 3) and an int32 code (tag 4). Decoding
 * presets every field to its zero value before reading, so fields absent from the bytes come out
 * as `unknown`, "", `user_permission_detail_unknown` and 0 rather than null. Enum numbers that the
 * nested `fromValue` methods do not recognise are kept as unknown varint fields instead of failing
 * the decode. The builder requires `reason`, and encoding writes it unconditionally.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PermissionDeniedV2 extends Message<PermissionDeniedV2, PermissionDeniedV2.PermissionDeniedV2Builder> {
  public static final ProtoAdapter<PermissionDeniedV2> ADAPTER = new PermissionDeniedV2Adapter();

  private static final long serialVersionUID = 0L;

  public static final FieldOptions FIELD_OPTIONS_REASON;

  public static final FieldOptions FIELD_OPTIONS_SECURITY_RAW;

  public static final FieldOptions FIELD_OPTIONS_USER_PERMISSION_DETAIL;

  public static final FieldOptions FIELD_OPTIONS_USER_PERMISSION_CODE;

  /**
   * These defaults hold the same values that the adapter presets before decoding.
   */
  public static final PermissionDeniedReason DEFAULT_REASON = PermissionDeniedReason.unknown;

  public static final UserPermissionDenyDetail DEFAULT_USER_PERMISSION_DETAIL = UserPermissionDenyDetail.user_permission_detail_unknown;

  public static final Integer DEFAULT_USER_PERMISSION_CODE = 0;

  /**
   * `build()` rejects a null reason. The public constructors store whatever they are given.
   */
  public final PermissionDeniedV2.PermissionDeniedReason reason;

  /**
   * security raw error msg
   */
  public final String security_raw;

  /**
   * 用户权限管理独有拒绝详情
   */
  public final PermissionDeniedV2.UserPermissionDenyDetail user_permission_detail;

  /**
   * 用户权限管理独有错误码
   */
  public final Integer user_permission_code;

  public PermissionDeniedV2(PermissionDeniedV2.PermissionDeniedReason reason, String security_raw,
      PermissionDeniedV2.UserPermissionDenyDetail user_permission_detail,
      Integer user_permission_code) {
    this(reason, security_raw, user_permission_detail, user_permission_code, ByteString.EMPTY);
  }

  /**
   * No validation happens here. Required-field checking is done only in the builder's `build()`.
   */
  public PermissionDeniedV2(PermissionDeniedV2.PermissionDeniedReason reason, String security_raw,
      PermissionDeniedV2.UserPermissionDenyDetail user_permission_detail,
      Integer user_permission_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reason = reason;
    this.security_raw = security_raw;
    this.user_permission_detail = user_permission_detail;
    this.user_permission_code = user_permission_code;
  }

  @Override
  public PermissionDeniedV2.PermissionDeniedV2Builder newBuilder() {
    // Fields are copied as they are, so a rebuilt message keeps the values and the unknown fields,
    // including any unrecognised enum numbers.
    PermissionDeniedV2.PermissionDeniedV2Builder builder = new PermissionDeniedV2.PermissionDeniedV2Builder();
    builder.reason = reason;
    builder.securityRaw = security_raw;
    builder.userPermissionDetail = user_permission_detail;
    builder.userPermissionCode = user_permission_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code in hex, never the field contents.
    return PermissionDeniedV2.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  static {
    // Each of the four options objects wraps a default-built `Debug` value.
    FIELD_OPTIONS_REASON = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
    FIELD_OPTIONS_SECURITY_RAW = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
    FIELD_OPTIONS_USER_PERMISSION_DETAIL = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
    FIELD_OPTIONS_USER_PERMISSION_CODE = new FieldOptions.a_2()
        .b(new Debug.Builder()
            .build()).build();
  }

  /**
   * 用户权限管理独有拒绝详情
   */
  public enum UserPermissionDenyDetail implements WireEnum {
    /**
     * Number 0 is the value the decoder presets when tag 3 is absent.
     */
    user_permission_detail_unknown(0),

    /**
     * cac 拦截
     */
    block_by_cac(1),

    /**
     * 审计拦截
     */
    block_by_audit(2),

    /**
     * dlp 检测中拦截
     */
    block_by_dlp_detecting(3),

    /**
     * dlp 内部分享拦截
     */
    block_by_dlp_inner_share(4),

    preview_block_by_admin(5);

    public static final ProtoAdapter<PermissionDeniedV2.UserPermissionDenyDetail> ADAPTER = ProtoAdapter.newEnumAdapter(PermissionDeniedV2.UserPermissionDenyDetail.class);

    private final int value;

    UserPermissionDenyDetail(int value) {
      this.value = value;
    }

    @Override
    public final int getValue() {
      return value;
    }

    /**
     * Only numbers 0 through 5 map to constants. Any other number yields null, which makes the
     * enum adapter throw the exception that this message's `decode` catches.
     */
    public static PermissionDeniedV2.UserPermissionDenyDetail fromValue(int value) {
      switch (value) {
        case 0: return user_permission_detail_unknown;
        case 1: return block_by_cac;
        case 2: return block_by_audit;
        case 3: return block_by_dlp_detecting;
        case 4: return block_by_dlp_inner_share;
        case 5: return preview_block_by_admin;
        default: return null;
      }
    }
  }

  /**
   * 权限拒绝原因
   */
  public enum PermissionDeniedReason implements WireEnum {
    /**
     * Number 0 is the value the decoder presets when tag 1 is absent. This keeps `reason` non-null
     * for `build()`.
     */
    unknown(0),

    net_failed(1),

    /**
     * 授权接口结果为无权限
     */
    authz(2),

    /**
     * 文件策略拦截
     */
    file_policy(3),

    /**
     * 敏感内容检测中
     */
    dlp_content_detecting(4),

    /**
     * 敏感内容
     */
    dlp_content_sensitive(5),

    tt_block(6),

    /**
     * 被用户权限拦截
     */
    userpermission_denied(7),

    userpermission_others(8),

    /**
     * 内部错误
     */
    internal_error(9);

    public static final ProtoAdapter<PermissionDeniedV2.PermissionDeniedReason> ADAPTER = ProtoAdapter.newEnumAdapter(PermissionDeniedV2.PermissionDeniedReason.class);

    private final int value;

    PermissionDeniedReason(int value) {
      this.value = value;
    }

    @Override
    public final int getValue() {
      return value;
    }

    /**
     * Only numbers 0 through 9 map to constants. Any other number returns null.
     */
    public static PermissionDeniedV2.PermissionDeniedReason fromValue(int value) {
      switch (value) {
        case 0: return unknown;
        case 1: return net_failed;
        case 2: return authz;
        case 3: return file_policy;
        case 4: return dlp_content_detecting;
        case 5: return dlp_content_sensitive;
        case 6: return tt_block;
        case 7: return userpermission_denied;
        case 8: return userpermission_others;
        case 9: return internal_error;
        default: return null;
      }
    }
  }

  private static final class PermissionDeniedV2Adapter extends ProtoAdapter<PermissionDeniedV2> {
    PermissionDeniedV2Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PermissionDeniedV2.class);
    }

    @Override
    public PermissionDeniedV2 decode(ProtoReader reader) throws IOException {
      PermissionDeniedV2.PermissionDeniedV2Builder builder = new PermissionDeniedV2.PermissionDeniedV2Builder();
      // Without these presets, bytes lacking tag 1 would leave `reason` null, and `build()` would
      // throw on an otherwise readable message.
      builder.reason = PermissionDeniedV2.PermissionDeniedReason.unknown;
      builder.securityRaw = "";
      builder.userPermissionDetail = PermissionDeniedV2.UserPermissionDenyDetail.user_permission_detail_unknown;
      builder.userPermissionCode = 0;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If the bytes carry reason 12, the adapter throws. The raw 12 is then saved as an
            // unknown varint under tag 1, and `reason` keeps its previous value (the preset
            // `unknown` unless an earlier tag 1 was read). On re-encode, both the enum reason and
            // the saved 12 are written.
            try {
              builder.reason = PermissionDeniedV2.PermissionDeniedReason.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.securityRaw = ProtoAdapter.STRING.decode(reader); break;
          case 3: {
            // Same handling as the reason field: a detail number outside 0 through 5 is preserved
            // as an unknown varint under tag 3.
            try {
              builder.userPermissionDetail = PermissionDeniedV2.UserPermissionDenyDetail.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.userPermissionCode = ProtoAdapter.INT32.decode(reader); break;
          // Any other tag is decoded by its peeked wire encoding and kept as an unknown field, so
          // it is re-emitted on encode.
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
    public void encode(ProtoWriter writer, PermissionDeniedV2 value) throws IOException {
      // `reason` is written with no null guard, while the other three fields are written only when
      // non-null. A decoded message has all four set, so all four are written, even zero values
      // such as code 0.
      PermissionDeniedV2.PermissionDeniedReason.ADAPTER.encodeWithTag(writer, 1, value.reason);
      if (value.security_raw != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.security_raw);
      }
      if (value.user_permission_detail != null) {
        PermissionDeniedV2.UserPermissionDenyDetail.ADAPTER.encodeWithTag(writer, 3, value.user_permission_detail);
      }
      if (value.user_permission_code  != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.user_permission_code);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(PermissionDeniedV2 value) {
      // The size must follow `encode` term by term: an unconditional reason, three null-guarded
      // fields, then the raw unknown-field length.
      return PermissionDeniedV2.PermissionDeniedReason.ADAPTER.encodedSizeWithTag(1, value.reason) + (value.security_raw != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.security_raw) : 0) + (value.user_permission_detail != null ? PermissionDeniedV2.UserPermissionDenyDetail.ADAPTER.encodedSizeWithTag(3, value.user_permission_detail) : 0) + (value.user_permission_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.user_permission_code) : 0) + value.unknownFields().size();
    }
  }

  /**
   * The public fields may be set directly. Only `reason` is checked at build time, and the other
   * three may stay null.
   */
  public static final class PermissionDeniedV2Builder extends Message.Builder<PermissionDeniedV2, PermissionDeniedV2.PermissionDeniedV2Builder> {
    public PermissionDeniedV2.PermissionDeniedReason reason;

    /**
     * security raw error msg
     */
    public String securityRaw;

    /**
     * 用户权限管理独有拒绝详情
     */
    public PermissionDeniedV2.UserPermissionDenyDetail userPermissionDetail;

    /**
     * 用户权限管理独有错误码
     */
    public Integer userPermissionCode;

    public PermissionDeniedV2Builder() {
    }

    @Override
    public PermissionDeniedV2 build() {
      // A missing reason fails here through the exception that `Internal.missingRequiredFields`
      // produces, which names "reason".
      if (reason == null) {
        throw Internal.missingRequiredFields(reason, "reason");
      }
      // The unknown fields collected by the builder, including any preserved unrecognised enum
      // numbers, travel into the new message.
      return new PermissionDeniedV2(reason, securityRaw, userPermissionDetail, userPermissionCode, super.buildUnknownFields());
    }
  }
}
