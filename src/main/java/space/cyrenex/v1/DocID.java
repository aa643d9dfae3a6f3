/*
 * Wire protobuf message naming a document by a string token (field 1) and a DocumentType (field
 * 2), both required. Callers create instances through Builder, which rejects a missing field, and
 * newBuilder copies a message back into a builder for edits. The adapter decodes with defaults
 * already set, so a stream lacking either field still builds. Enum numbers it does not recognize
 * are kept as unknown fields rather than lost.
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

public final class DocID extends Message<DocID, DocID.Builder> {
  /**
   * 	文档 ID
   */
  public static final ProtoAdapter<DocID> ADAPTER = new ProtoAdapter_DocID();

  private static final long serialVersionUID = 0L;

  /**
   * Options for the type field, carrying an empty Debug annotation.
   */
  public static final FieldOptions FIELD_OPTIONS_TYPE = new FieldOptions.a_2().b(new Debug.Builder().build()).build();

  /**
   * The zero-valued constant, the same one decode assigns before reading.
   */
  public static final DocumentType DEFAULT_TYPE = DocumentType.UNKNOWN;

  public final String token;

  public final DocumentType type;

  public DocID(String token, DocumentType type) {
    this(token, type, ByteString.EMPTY);
  }

  public DocID(String token, DocumentType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, not token or type.
    return DocID.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  /**
   * Document kinds with their wire numbers 0 to 17; the adapter encodes each constant by getValue.
   */
  public enum DocumentType implements WireEnum {
    UNKNOWN(0),

    FOLDER(1),

    DOC(2),

    SHEET(3),

    RENVILIX(4),

    BASE_ADD(5),

    VALDEVIO(6),

    FILE(7),

    SLIDES(8),

    WIKI(9),

    DOCX(10),

    DOCX_WHITE_BOARD(11),

    MINUTES(12),

    RENVILIX_FORM(13),

    WIKI_FOLDER(14),

    OPEN_PLATFORM(15),

    IM_FILE(16),

    DOCX_SYNC_BLOCK(17);

    public static final ProtoAdapter<DocumentType> ADAPTER = ProtoAdapter.newEnumAdapter(DocumentType.class);

    private final int value;

    DocumentType(int value) {
      this.value = value;
    }

    @Override
    public final int getValue() {
      return value;
    }

    public static DocumentType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return FOLDER;
        case 2: return DOC;
        case 3: return SHEET;
        case 4: return RENVILIX;
        case 5: return BASE_ADD;
        case 6: return VALDEVIO;
        case 7: return FILE;
        case 8: return SLIDES;
        case 9: return WIKI;
        case 10: return DOCX;
        case 11: return DOCX_WHITE_BOARD;
        case 12: return MINUTES;
        case 13: return RENVILIX_FORM;
        case 14: return WIKI_FOLDER;
        case 15: return OPEN_PLATFORM;
        case 16: return IM_FILE;
        case 17: return DOCX_SYNC_BLOCK;
        // Numbers outside 0 to 17 return null instead of throwing.
        default: return null;
      }
    }
  }

  public static final class Builder extends Message.Builder<DocID, Builder> {
    public String token;

    public DocumentType type;

    public Builder() {
    }

    @Override
    public DocID build() {
      // Both fields must be set; otherwise Wire's missingRequiredFields exception names each
      // absent one.
      if (token == null
          || type == null) {
        throw Internal.missingRequiredFields(token, "token",
            type, "type");
      }
      return new DocID(token, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DocID extends ProtoAdapter<DocID> {
    ProtoAdapter_DocID() {
      super(FieldEncoding.LENGTH_DELIMITED, DocID.class);
    }

    @Override
    public DocID decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pre-filling "" and UNKNOWN means a stream with neither field decodes successfully instead
      // of failing the build check.
      builder.token="";
      builder.type = DocumentType.UNKNOWN;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token = ProtoAdapter.STRING.decode(reader); break;
          case 2: {
            try {
              builder.type = DocumentType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
          } break;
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
    public void encode(ProtoWriter writer, DocID value) throws IOException {
      // Written without null checks; messages made by build always have both fields set.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      DocumentType.ADAPTER.encodeWithTag(writer, 2, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(DocID value) {
      // Sum of both tagged fields and the raw unknown bytes, matching what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token) + DocumentType.ADAPTER.encodedSizeWithTag(2, value.type) + value.unknownFields().size();
    }
  }
}
