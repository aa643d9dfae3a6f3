/*
 * Wire protobuf message holding three optional strings (fields 1 to 3) and an optional boolean
 * (field 4). Nothing is required: Builder builds whatever is set, and newBuilder copies the fields
 * and unknown fields back for edits. On decode every field is preset to "" or false, so absent
 * fields come back as those values. On encode a null field is skipped, so null becomes "" or false
 * after a round trip, while unrecognized tags survive as unknown fields.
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

public final class ExtraPolicyEntity extends Message<ExtraPolicyEntity, ExtraPolicyEntity.Builder> {
  public static final ProtoAdapter<ExtraPolicyEntity> ADAPTER = new ProtoAdapter_ExtraPolicyEntity();

  private static final long serialVersionUID = 0L;

  /**
   * Each of these four options carries an empty Debug annotation, one per field.
   */
  public static final FieldOptions FIELD_OPTIONS_SCOPED_FILE_BIZ_DOMAIN = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_SCOPED_ENTITY_OPERATE = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_SCOPED_ENTITY_TYPE = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_NEED_ENTITY = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  /**
   * Matches the false that decode assigns when field 4 is absent.
   */
  public static final Boolean DEFAULT_NEED_ENTITY = false;

  public final String scoped_file_biz_domain;

  public final String scoped_entity_operate;

  public final String scoped_entity_type;

  /**
   * Boxed so that null can mean unset; encode skips it in that case.
   */
  public final Boolean need_entity;

  public ExtraPolicyEntity(String scoped_file_biz_domain, String scoped_entity_operate, String scoped_entity_type, Boolean need_entity) {
    this(scoped_file_biz_domain, scoped_entity_operate, scoped_entity_type, need_entity, ByteString.EMPTY);
  }

  public ExtraPolicyEntity(String scoped_file_biz_domain, String scoped_entity_operate, String scoped_entity_type, Boolean need_entity, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scoped_file_biz_domain = scoped_file_biz_domain;
    this.scoped_entity_operate = scoped_entity_operate;
    this.scoped_entity_type = scoped_entity_type;
    this.need_entity = need_entity;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.scopedFileBizDomain = scoped_file_biz_domain;
    builder.scopedEntityOperate = scoped_entity_operate;
    builder.scopedEntityType = scoped_entity_type;
    builder.needEntity = need_entity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, not the field values.
    return ExtraPolicyEntity.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<ExtraPolicyEntity, Builder> {
    public String scopedFileBizDomain;

    public String scopedEntityOperate;

    public String scopedEntityType;

    public Boolean needEntity;

    public Builder() {
    }

    @Override
    public ExtraPolicyEntity build() {
      // No required-field check, so any mix of nulls builds.
      return new ExtraPolicyEntity(scopedFileBizDomain, scopedEntityOperate, scopedEntityType, needEntity, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExtraPolicyEntity extends ProtoAdapter<ExtraPolicyEntity> {
    ProtoAdapter_ExtraPolicyEntity() {
      super(FieldEncoding.LENGTH_DELIMITED, ExtraPolicyEntity.class);
    }

    @Override
    public ExtraPolicyEntity decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // These presets are the decoded values for absent fields; a later matching tag overwrites
      // them.
      builder.scopedFileBizDomain="";
      builder.scopedEntityOperate="";
      builder.scopedEntityType="";
      builder.needEntity = false;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.scopedFileBizDomain = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.scopedEntityOperate = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.scopedEntityType = ProtoAdapter.STRING.decode(reader); break;
          // Decoded as a protobuf varint boolean.
          case 4: builder.needEntity = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // Unrecognized tags are read by the wire encoding they declare and kept as unknown
            // fields.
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
    public void encode(ProtoWriter writer, ExtraPolicyEntity value) throws IOException {
      // Fields are written in tag order 1 to 4, each only when non-null, followed by the stored
      // unknown bytes.
      if (value.scoped_file_biz_domain != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scoped_file_biz_domain);
      if (value.scoped_entity_operate != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scoped_entity_operate);
      if (value.scoped_entity_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scoped_entity_type);
      if (value.need_entity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.need_entity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ExtraPolicyEntity value) {
      // Must equal the bytes encode writes. With scoped_entity_type "doc" and need_entity true,
      // tag 3 costs 1 key byte, 1 length byte and 3 data bytes, and tag 4 costs 1 key byte and 1
      // value byte, giving 7 plus the unknown bytes.
      return (value.scoped_file_biz_domain != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.scoped_file_biz_domain) : 0) + (value.scoped_entity_operate != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.scoped_entity_operate) : 0) + (value.scoped_entity_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.scoped_entity_type) : 0) + (value.need_entity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.need_entity) : 0) + value.unknownFields().size();
    }
  }
}
