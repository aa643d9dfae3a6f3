/*
 * Holds a request naming a document, a collaborator source and an all-pages flag, and converts it
 * to and from protobuf bytes. The adapter reads tags 1 to 3 into a builder, and build() requires
 * document and source. newBuilder() copies a message's fields back into a builder. Tags the
 * adapter does not recognise are kept as unknown fields, so a decode followed by an encode still
 * carries them.
 */
package space.cyrenex.v1;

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

public final class GetCollaboratorsRequest extends Message<GetCollaboratorsRequest, GetCollaboratorsRequest.GetCollaboratorsRequestBuilder> {
  private static final long serialVersionUID = 0L;

  public static final GetCollaboratorsRequest.GetCollaboratorsRequestAdapter RAW_TYPE_ADAPTER = new GetCollaboratorsRequest.GetCollaboratorsRequestAdapter();

  public static final ProtoAdapter<GetCollaboratorsRequest> ADAPTER = GetCollaboratorsRequest.RAW_TYPE_ADAPTER;

  public static final CollaboratorSource DEFAULT_SOURCE = CollaboratorSource.default_source;

  public static final Boolean DEFAULT_ALL_PAGES = false;

  public final DocID document;

  public final CollaboratorSource source;

  public final Boolean all_pages;

  public GetCollaboratorsRequest(DocID document, CollaboratorSource source, Boolean all_pages) {
    this(document, source, all_pages, ByteString.EMPTY);
  }

  public GetCollaboratorsRequest(DocID document, CollaboratorSource source, Boolean all_pages,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.document = document;
    this.source = source;
    this.all_pages = all_pages;
  }

  @Override
  public GetCollaboratorsRequestBuilder newBuilder() {
    GetCollaboratorsRequestBuilder builder = new GetCollaboratorsRequestBuilder();
    builder.document = document;
    builder.source = source;
    builder.allPages = all_pages;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so field values never appear in this text.
    return GetCollaboratorsRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GetCollaboratorsRequestAdapter extends ProtoAdapter<GetCollaboratorsRequest> implements AdapterContract<GetCollaboratorsRequest> {
    GetCollaboratorsRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCollaboratorsRequest.class);
    }

    /**
     * encodedSize must count exactly what encode writes, with the same tags and the same null test
     * on all_pages, because the writer uses this size to frame the message inside a parent.
     */
    @Override
    public int encodedSize(GetCollaboratorsRequest value) {
      return DocID.ADAPTER.encodedSizeWithTag(1, value.document)
          + CollaboratorSource.ADAPTER.encodedSizeWithTag(2, value.source)
          + (value.all_pages != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.all_pages) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCollaboratorsRequest value) throws IOException {
      DocID.ADAPTER.encodeWithTag(writer, 1, value.document);
      CollaboratorSource.ADAPTER.encodeWithTag(writer, 2, value.source);
      // all_pages is optional: a null flag writes nothing at tag 3, while document and source go
      // straight to their adapters.
      if (value.all_pages != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.all_pages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCollaboratorsRequest decode(ProtoReader reader) throws IOException {
      GetCollaboratorsRequest.GetCollaboratorsRequestBuilder builder = new GetCollaboratorsRequest.GetCollaboratorsRequestBuilder();
      // These presets mirror DEFAULT_SOURCE and DEFAULT_ALL_PAGES, so a field absent from the
      // bytes ends as its default instead of null. As a result, build() can fail here only on a
      // missing document.
      builder.source = CollaboratorSource.default_source;
      builder.allPages = false;
      // The token from beginMessage must be handed to endMessage after the loop; nextTag returns
      // -1 at the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.document = DocID.ADAPTER.decode(reader);
            break;
          }
          case 2: {
            try {
              builder.source = CollaboratorSource.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            builder.allPages = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          default: {
            // Any other tag is read raw by its wire encoding and kept as an unknown field instead
            // of being dropped.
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

  public static final class GetCollaboratorsRequestBuilder extends Message.Builder<GetCollaboratorsRequest, GetCollaboratorsRequest.GetCollaboratorsRequestBuilder> implements BuilderContract<GetCollaboratorsRequest> {
    public DocID document;

    public CollaboratorSource source;

    public Boolean allPages;

    public GetCollaboratorsRequestBuilder() {
    }

    @Override
    public GetCollaboratorsRequest build() {
      // Both fields are checked together so a single exception names every missing required field.
      if (this.document == null
          || this.source == null) {
        throw Internal.missingRequiredFields(this.document, "document",
            this.source, "source");
      }
      return new GetCollaboratorsRequest(document, source, allPages, super.buildUnknownFields());
    }
  }
}
