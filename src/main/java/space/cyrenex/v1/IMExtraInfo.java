/*
 * Defines an immutable Wire protobuf message with two unsigned 64-bit numbers under tags 1 and 2
 * and seven strings under tags 3 to 9, together with its adapter and builder. The adapter decodes
 * by filling a Builder with 0L and empty strings, replacing fields as their tags arrive, keeping
 * any other tag as an unknown field, and building through the full constructor. Encoding writes
 * each non-null field in tag order, followed by the preserved unknown bytes. encodedSize has to
 * follow the same checks so that nested lengths stay correct.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class IMExtraInfo extends Message<IMExtraInfo, IMExtraInfo.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Every constructor passes this adapter to the Message superclass, so it must be initialized
   * before any instance is built.
   */
  public static final ProtoAdapter<IMExtraInfo> ADAPTER = new IMExtraInfoAdapter();

  public static final FieldOptions FIELD_OPTIONS_CHAT_TYPE = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_SENDER_TENANT_ID = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  /**
   * Only the two numeric fields have default constants. decode writes its defaults as literals
   * rather than reading these constants, so the two must be kept in step by hand.
   */
  public static final Long DEFAULT_CHAT_ID = 0L;

  public static final Long DEFAULT_CHAT_TYPE = 0L;

  /**
   * IM卡片信息
   */
  public final Long chat_id;

  /**
   * Read and written as UINT64 but held in a signed Long, so a wire value above Long.MAX_VALUE
   * shows up here as a negative number; the same holds for chat_id.
   */
  public final Long chat_type;

  public final String sender_user_id;

  public final String sender_tenant_id;

  public final String msg_id;

  public final String file_key;

  public final String scoped_file_biz_domain;

  public final String scoped_entity_operate;

  public final String scoped_entity_type;

  /**
   * Starts with no unknown fields.
   */
  public IMExtraInfo(Long chat_id, Long chat_type, String sender_user_id, String sender_tenant_id, String msg_id, String file_key, String scoped_file_biz_domain, String scoped_entity_operate, String scoped_entity_type) {
    this(chat_id, chat_type, sender_user_id, sender_tenant_id, msg_id, file_key, scoped_file_biz_domain, scoped_entity_operate, scoped_entity_type, ByteString.EMPTY);
  }

  /**
   * Takes values as given, nulls included; a null field is simply left out when encoding.
   */
  public IMExtraInfo(Long chat_id, Long chat_type, String sender_user_id, String sender_tenant_id, String msg_id, String file_key, String scoped_file_biz_domain, String scoped_entity_operate, String scoped_entity_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.chat_id = chat_id;
    this.chat_type = chat_type;
    this.sender_user_id = sender_user_id;
    this.sender_tenant_id = sender_tenant_id;
    this.msg_id = msg_id;
    this.file_key = file_key;
    this.scoped_file_biz_domain = scoped_file_biz_domain;
    this.scoped_entity_operate = scoped_entity_operate;
    this.scoped_entity_type = scoped_entity_type;
  }

  @Override
  public Builder newBuilder() {
    // Carries the unknown bytes into the builder, so a rebuilt message still re-emits tags this
    // class does not declare.
    Builder builder = new Builder();
    builder.chatId = chat_id;
    builder.chatType = chat_type;
    builder.senderUserId = sender_user_id;
    builder.senderTenantId = sender_tenant_id;
    builder.msgId = msg_id;
    builder.fileKey = file_key;
    builder.scopedFileBizDomain = scoped_file_biz_domain;
    builder.scopedEntityOperate = scoped_entity_operate;
    builder.scopedEntityType = scoped_entity_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex of hashCode, never field values such as the sender or
    // file identifiers.
    return IMExtraInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class IMExtraInfoAdapter extends ProtoAdapter<IMExtraInfo> {
    IMExtraInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, IMExtraInfo.class);
    }

    @Override
    public IMExtraInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // With these seeds, a decoded message never has null fields, so re-encoding it writes all
      // nine tags, even those holding 0 or empty strings.
      builder.chatId = 0L;
      builder.chatType = 0L;
      builder.senderUserId = "";
      builder.senderTenantId = "";
      builder.msgId = "";
      builder.fileKey = "";
      builder.scopedFileBizDomain = "";
      builder.scopedEntityOperate = "";
      builder.scopedEntityType = "";
      long token_ = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; a repeated tag overwrites the
      // earlier value.
      for (int tag_; (tag_ = reader.nextTag()) != -1;) {
        switch (tag_) {
          case 1: {
            builder.chatId = ProtoAdapter.UINT64.decode(reader);
            break;
          }
          case 2: {
            builder.chatType = ProtoAdapter.UINT64.decode(reader);
            break;
          }
          case 3: {
            builder.senderUserId = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 4: {
            builder.senderTenantId = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 5: {
            builder.msgId = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 6: {
            builder.fileKey = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 7: {
            builder.scopedFileBizDomain = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 8: {
            builder.scopedEntityOperate = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 9: {
            builder.scopedEntityType = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            // Unknown tags are consumed with the adapter for their wire encoding so reading can
            // continue, and their values are kept for re-encoding.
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
    public void encode(ProtoWriter writer, IMExtraInfo value) throws IOException {
      // Encoding a negative Long as UINT64 takes a ten-byte varint, since its bits are read as a
      // value of 2^63 or more.
      if (value.chat_id != null) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.chat_id);
      }
      if (value.chat_type != null) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.chat_type);
      }
      if (value.sender_user_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sender_user_id);
      }
      if (value.sender_tenant_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender_tenant_id);
      }
      if (value.msg_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msg_id);
      }
      if (value.file_key != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.file_key);
      }
      if (value.scoped_file_biz_domain != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.scoped_file_biz_domain);
      }
      if (value.scoped_entity_operate != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.scoped_entity_operate);
      }
      if (value.scoped_entity_type != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.scoped_entity_type);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(IMExtraInfo value) {
      // Example: a string field holding "abc" under tag 3 costs one key byte, one length byte and
      // three UTF-8 bytes, 5 in total, and a chat_id of 1 costs 2. Any change to the field list in
      // encode must be matched here.
      int size = 0;
      if (value.chat_id != null) {
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.chat_id);
      }
      if (value.chat_type != null) {
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.chat_type);
      }
      if (value.sender_user_id != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sender_user_id);
      }
      if (value.sender_tenant_id != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sender_tenant_id);
      }
      if (value.msg_id != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.msg_id);
      }
      if (value.file_key != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.file_key);
      }
      if (value.scoped_file_biz_domain != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.scoped_file_biz_domain);
      }
      if (value.scoped_entity_operate != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.scoped_entity_operate);
      }
      if (value.scoped_entity_type != null) {
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.scoped_entity_type);
      }
      // Unknown fields are already encoded bytes, so their size is added as is.
      size += value.unknownFields().size();
      return size;
    }
  }

  /**
   * Fields start null and build does not validate them, so unset fields stay null and are skipped
   * by encode.
   */
  public static final class Builder extends Message.Builder<IMExtraInfo, Builder> {
    public Long chatId;

    public Long chatType;

    public String senderUserId;

    public String senderTenantId;

    public String msgId;

    public String fileKey;

    public String scopedFileBizDomain;

    public String scopedEntityOperate;

    public String scopedEntityType;

    @Override
    public IMExtraInfo build() {
      // buildUnknownFields returns what addUnknownField and addUnknownFields collected during
      // decode or newBuilder.
      return new IMExtraInfo(chatId, chatType, senderUserId, senderTenantId, msgId, fileKey, scopedFileBizDomain, scopedEntityOperate, scopedEntityType, super.buildUnknownFields());
    }
  }
}
