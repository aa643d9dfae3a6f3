/*
 * Holds a request for a document together with entity_domain and file_biz_domain, and converts it
 * to and from protobuf bytes. The document at tag 1 is required. The two enum fields at tags 2 and
 * 3 are optional when encoding and fall back to ED_UNKNOW and FBD_UNKNOW when decoding. Numbers
 * with no matching enum constant are kept as unknown fields, so a decode followed by an encode
 * still carries them. Each field also has a FieldOptions constant carrying a Debug option built
 * with defaults.
 */
package space.cyrenex.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import codec.AdapterContract;
import codec.BuilderContract;

import java.io.IOException;

import okio.ByteString;

public final class GetPublicPermissionRequest extends Message<GetPublicPermissionRequest, GetPublicPermissionRequest.GetPublicPermissionRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final GetPublicPermissionRequest.GetPublicPermissionRequestAdapter RAW_TYPE_ADAPTER = new GetPublicPermissionRequest.GetPublicPermissionRequestAdapter();

  public static final ProtoAdapter<GetPublicPermissionRequest> ADAPTER = GetPublicPermissionRequest.RAW_TYPE_ADAPTER;

  /**
   * Built once when the class loads and shared; the other two FIELD_OPTIONS constants are built
   * the same way.
   */
  public static final FieldOptions FIELD_OPTIONS_DOCUMENT = new FieldOptions.Builder().debug(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_ENTITY_DOMAIN = new FieldOptions.Builder().debug(new Debug.Builder().build()).build();

  public static final FieldOptions FIELD_OPTIONS_FILE_BIZ_DOMAIN = new FieldOptions.Builder().debug(new Debug.Builder().build()).build();

  /**
   * These defaults match the presets in decode, so an absent enum field reads the same as its
   * default constant.
   */
  public static final EntityDomain DEFAULT_ENTITY_DOMAIN = EntityDomain.ED_UNKNOW;

  public static final FileBizDomain DEFAULT_FILE_BIZ_DOMAIN = FileBizDomain.FBD_UNKNOW;

  public final DocID document;

  public final EntityDomain entity_domain;

  public final FileBizDomain file_biz_domain;

  public GetPublicPermissionRequest(DocID document, EntityDomain entity_domain,
      FileBizDomain file_biz_domain) {
    this(document, entity_domain, file_biz_domain, ByteString.EMPTY);
  }

  public GetPublicPermissionRequest(DocID document, EntityDomain entity_domain,
      FileBizDomain file_biz_domain, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.document = document;
    this.entity_domain = entity_domain;
    this.file_biz_domain = file_biz_domain;
  }

  @Override
  public GetPublicPermissionRequestBuilder newBuilder() {
    GetPublicPermissionRequestBuilder builder = new GetPublicPermissionRequestBuilder();
    builder.document = document;
    // Copying all three fields plus the unknown fields lets newBuilder().build() reproduce this
    // message, null enum fields included.
    builder.entityDomain = entity_domain;
    builder.fileBizDomain = file_biz_domain;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return GetPublicPermissionRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GetPublicPermissionRequestAdapter extends ProtoAdapter<GetPublicPermissionRequest> implements AdapterContract<GetPublicPermissionRequest> {
    GetPublicPermissionRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPublicPermissionRequest.class);
    }

    @Override
    public int encodedSize(GetPublicPermissionRequest value) {
      // A null enum adds zero here, matching the skipped write in encode. The two must apply the
      // same null tests, or the computed size and the written bytes disagree.
      return DocID.ADAPTER.encodedSizeWithTag(1, value.document)
          + (value.entity_domain != null ? EntityDomain.ADAPTER.encodedSizeWithTag(2, value.entity_domain) : 0)
          + (value.file_biz_domain != null ? FileBizDomain.ADAPTER.encodedSizeWithTag(3, value.file_biz_domain) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPublicPermissionRequest value) throws IOException {
      DocID.ADAPTER.encodeWithTag(writer, 1, value.document);
      if (value.entity_domain != null) EntityDomain.ADAPTER.encodeWithTag(writer, 2, value.entity_domain);
      if (value.file_biz_domain != null) FileBizDomain.ADAPTER.encodeWithTag(writer, 3, value.file_biz_domain);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPublicPermissionRequest decode(ProtoReader reader) throws IOException {
      GetPublicPermissionRequest.GetPublicPermissionRequestBuilder builder = new GetPublicPermissionRequest.GetPublicPermissionRequestBuilder();
      // With these presets, a message built by decode never holds null enums, unlike one made
      // directly with the constructor.
      builder.entityDomain = EntityDomain.ED_UNKNOW;
      builder.fileBizDomain = FileBizDomain.FBD_UNKNOW;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.document = DocID.ADAPTER.decode(reader);
            break;
          }
          case 2: {
            try {
              builder.entityDomain = EntityDomain.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.fileBizDomain = FileBizDomain.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 to 3 are read by their wire encoding and kept, not dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  public static final class GetPublicPermissionRequestBuilder extends Message.Builder<GetPublicPermissionRequest, GetPublicPermissionRequest.GetPublicPermissionRequestBuilder> implements BuilderContract<GetPublicPermissionRequest> {
    public DocID document;

    public EntityDomain entityDomain;

    public FileBizDomain fileBizDomain;

    public GetPublicPermissionRequestBuilder() {
    }

    @Override
    public GetPublicPermissionRequest build() {
      // Only document is required; null enums set through a builder are allowed and are simply not
      // encoded.
      if (this.document == null) {
        throw Internal.missingRequiredFields(this.document, "document");
      }
      return new GetPublicPermissionRequest(document, entityDomain, fileBizDomain, super.buildUnknownFields());
    }
  }
}
