/*
 * Defines an immutable Wire protobuf message that holds one int32 status code and six boolean
 * flags, along with its nested adapter and builder. Decoding runs through the adapter. It seeds a
 * Builder with 0 and false, overwrites fields by tag number 1 to 7 as they arrive, keeps any other
 * tag as an unknown field, and calls build, which hands everything to the full constructor.
 * Encoding goes the other way: it writes each non-null field with its tag, then the preserved
 * unknown bytes. encode and encodedSize must apply the same null checks and tags, or the length
 * reported for a nested message will not match the bytes written.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import codec.MessageAdapter;
import codec.MessageBuilder;

import java.io.IOException;

import okio.ByteString;

/**
 * GetUserPermissionContainerResponse 表示用户在某个资源实体下的权限
 */
public final class GetUserPermissionContainerResponse extends Message<GetUserPermissionContainerResponse, GetUserPermissionContainerResponse.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * ADAPTER below reads this field during static initialization, so this declaration must stay
   * above it; otherwise ADAPTER would be initialized to null and every constructor would pass null
   * to the superclass.
   */
  public static final GetUserPermissionContainerResponseAdapter RAW_TYPE_ADAPTER = new GetUserPermissionContainerResponseAdapter();

  /**
   * Same instance as RAW_TYPE_ADAPTER, exposed under the general ProtoAdapter type that the
   * constructor passes to the Message superclass.
   */
  public static final ProtoAdapter<GetUserPermissionContainerResponse> ADAPTER = GetUserPermissionContainerResponse.RAW_TYPE_ADAPTER;

  public static final FieldOptions FIELD_OPTIONS_PERMISSION_STATUS_CODE = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_GRANTED_VIEW_PERMISSION_BY_LEADER = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_SHARE_CONTROL_BY_CAC = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_SHARE_CONTROL_BY_DLP = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_PREVIEW_CONTROL_BY_CAC = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_VIEW_BLOCK_BY_AUDIT = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_VIEW_BLOCK_BY_DLP_DETECTING = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  /**
   * These defaults equal the literals that decode seeds into the Builder (0 and false). decode
   * does not read them, so changing a value here does not change what decoding produces.
   */
  public static final Integer DEFAULT_PERMISSION_STATUS_CODE = 0;

  public static final Boolean DEFAULT_GRANTED_VIEW_PERMISSION_BY_LEADER = false;

  public static final Boolean DEFAULT_SHARE_CONTROL_BY_CAC = false;

  public static final Boolean DEFAULT_SHARE_CONTROL_BY_DLP = false;

  public static final Boolean DEFAULT_PREVIEW_CONTROL_BY_CAC = false;

  public static final Boolean DEFAULT_VIEW_BLOCK_BY_AUDIT = false;

  public static final Boolean DEFAULT_VIEW_BLOCK_BY_DLP_DETECTING = false;

  /**
   * Written as an int32 under tag 1. A decoded message holds 0 here when the tag was absent, while
   * a directly built message holds null if it was never set, and null fields are skipped on
   * encode.
   */
  public final Integer permission_status_code;

  /**
   * 用户在树容器层面是否有被管理人授权的「查看内容及协作信息」权限
   */
  public final Boolean granted_view_permission_by_leader;

  /**
   * share_control_by_cac 受cac管控不可分享， true表示不可以继续分享
   */
  public final Boolean share_control_by_cac;

  /**
   * 分享是否受dlp按钮限制，true表示受限制
   */
  public final Boolean share_control_by_dlp;

  /**
   * preview_control_by_cac 受cac管控不可预览
   */
  public final Boolean preview_control_by_cac;

  /**
   * view_block_by_audit 受法务审计限制不可查看
   */
  public final Boolean view_block_by_audit;

  /**
   * 查看是否受dlp敏感文档识别限制，true表示受限制
   */
  public final Boolean view_block_by_dlp_detecting;

  /**
   * Starts with no unknown fields, so encoding writes only the seven declared fields.
   */
  public GetUserPermissionContainerResponse(Integer permission_status_code, Boolean granted_view_permission_by_leader, Boolean share_control_by_cac, Boolean share_control_by_dlp, Boolean preview_control_by_cac, Boolean view_block_by_audit, Boolean view_block_by_dlp_detecting) {
    this(permission_status_code, granted_view_permission_by_leader, share_control_by_cac, share_control_by_dlp, preview_control_by_cac, view_block_by_audit, view_block_by_dlp_detecting, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null checks. unknownFields carries the bytes of tags
   * this class does not declare, so they survive a decode-then-encode round trip.
   */
  public GetUserPermissionContainerResponse(Integer permission_status_code, Boolean granted_view_permission_by_leader, Boolean share_control_by_cac, Boolean share_control_by_dlp, Boolean preview_control_by_cac, Boolean view_block_by_audit, Boolean view_block_by_dlp_detecting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.permission_status_code = permission_status_code;
    this.granted_view_permission_by_leader = granted_view_permission_by_leader;
    this.share_control_by_cac = share_control_by_cac;
    this.share_control_by_dlp = share_control_by_dlp;
    this.preview_control_by_cac = preview_control_by_cac;
    this.view_block_by_audit = view_block_by_audit;
    this.view_block_by_dlp_detecting = view_block_by_dlp_detecting;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so editing the returned builder and calling build
    // yields a message that still carries the unknown tags.
    Builder builder = new Builder();
    builder.permissionStatusCode = permission_status_code;
    builder.grantedViewPermissionByLeader = granted_view_permission_by_leader;
    builder.shareControlByCac = share_control_by_cac;
    builder.shareControlByDlp = share_control_by_dlp;
    builder.previewControlByCac = preview_control_by_cac;
    builder.viewBlockByAudit = view_block_by_audit;
    builder.viewBlockByDlpDetecting = view_block_by_dlp_detecting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex of hashCode, so field values never appear in the
    // output of this method.
    return GetUserPermissionContainerResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class GetUserPermissionContainerResponseAdapter extends ProtoAdapter<GetUserPermissionContainerResponse> implements MessageAdapter<GetUserPermissionContainerResponse> {
    GetUserPermissionContainerResponseAdapter() {
      // LENGTH_DELIMITED means that when this message is a field of another message, it is written
      // as a length prefix followed by the bytes counted by encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, GetUserPermissionContainerResponse.class);
    }

    @Override
    public GetUserPermissionContainerResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Seeding defaults first means a field missing from the input decodes as 0 or false instead
      // of null. Since encode only skips nulls, re-encoding a decoded message writes all seven
      // tags; for example, tag 2 holding false still costs two bytes.
      builder.permissionStatusCode = 0;
      builder.grantedViewPermissionByLeader = false;
      builder.shareControlByCac = false;
      builder.shareControlByDlp = false;
      builder.previewControlByCac = false;
      builder.viewBlockByAudit = false;
      builder.viewBlockByDlpDetecting = false;
      // beginMessage returns a token that endMessage must receive after nextTag reports -1. The
      // pair bounds the read to this message's own length when it is nested.
      long token_ = reader.beginMessage();
      for (int tag_; (tag_ = reader.nextTag()) != -1;) {
        // A tag seen twice is decoded twice, and the later value overwrites the earlier one in the
        // builder.
        switch (tag_) {
          case 1: {
            builder.permissionStatusCode = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 2: {
            builder.grantedViewPermissionByLeader = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          case 3: {
            builder.shareControlByCac = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          case 4: {
            builder.shareControlByDlp = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          case 5: {
            builder.previewControlByCac = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          case 6: {
            builder.viewBlockByAudit = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          case 7: {
            builder.viewBlockByDlpDetecting = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          default: {
            // Unknown tags are read with the adapter that matches their wire encoding, so the
            // reader advances past them. The value is kept in the builder's unknown fields rather
            // than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag_, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token_);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserPermissionContainerResponse value) throws IOException {
      // Fields are written in tag order 1 to 7, each only when non-null. The unknown bytes go
      // last, whatever tags they hold.
      if (value.permission_status_code != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.permission_status_code);
      }
      if (value.granted_view_permission_by_leader != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.granted_view_permission_by_leader);
      }
      if (value.share_control_by_cac != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.share_control_by_cac);
      }
      if (value.share_control_by_dlp != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.share_control_by_dlp);
      }
      if (value.preview_control_by_cac != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.preview_control_by_cac);
      }
      if (value.view_block_by_audit != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.view_block_by_audit);
      }
      if (value.view_block_by_dlp_detecting != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.view_block_by_dlp_detecting);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(GetUserPermissionContainerResponse value) {
      // Mirrors encode field by field. Example: a status code of 300 costs one key byte plus a
      // two-byte varint, 3 in all, and each boolean costs 2 bytes, so all seven fields set with no
      // unknown fields gives 3 + 6 × 2 = 15. A negative status code is written as a ten-byte
      // varint, so that field costs 11.
      int size = 0;
      if (value.permission_status_code != null) {
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.permission_status_code);
      }
      if (value.granted_view_permission_by_leader != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.granted_view_permission_by_leader);
      }
      if (value.share_control_by_cac != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.share_control_by_cac);
      }
      if (value.share_control_by_dlp != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.share_control_by_dlp);
      }
      if (value.preview_control_by_cac != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.preview_control_by_cac);
      }
      if (value.view_block_by_audit != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.view_block_by_audit);
      }
      if (value.view_block_by_dlp_detecting != null) {
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.view_block_by_dlp_detecting);
      }
      // Unknown fields were stored already encoded, so their byte count adds directly.
      size += value.unknownFields().size();
      return size;
    }
  }

  /**
   * Fields start null and build performs no checks, so any field left unset becomes null in the
   * message and is omitted on encode.
   */
  public static final class Builder extends Message.Builder<GetUserPermissionContainerResponse, Builder> implements MessageBuilder<GetUserPermissionContainerResponse> {
    public Integer permissionStatusCode;

    public Boolean grantedViewPermissionByLeader;

    public Boolean shareControlByCac;

    public Boolean shareControlByDlp;

    public Boolean previewControlByCac;

    public Boolean viewBlockByAudit;

    public Boolean viewBlockByDlpDetecting;

    @Override
    public GetUserPermissionContainerResponse build() {
      // buildUnknownFields collects what addUnknownField and addUnknownFields gathered, which is
      // how unknown tags from decode or newBuilder reach the new message.
      return new GetUserPermissionContainerResponse(permissionStatusCode, grantedViewPermissionByLeader, shareControlByCac, shareControlByDlp, previewControlByCac, viewBlockByAudit, viewBlockByDlpDetecting, super.buildUnknownFields());
    }
  }

}
