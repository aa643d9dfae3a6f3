/*
 * Carries eight optional values, seven strings and one int32 block type, as a Wire protobuf
 * message on tags 1 to 8, and converts it to and from wire bytes. Unlike the messages with
 * required fields, any field here may be null. The adapter skips null fields both when sizing and
 * when encoding, and the builder builds from whatever was set, so decoding never fails for a
 * missing field. Unknown tags are kept and written after the known ones.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PushRenvilixLoaderResource extends Message<PushRenvilixLoaderResource, PushRenvilixLoaderResource.PushRenvilixLoaderResourceBuilder> {
  public static final ProtoAdapter<PushRenvilixLoaderResource> ADAPTER = new PushRenvilixLoaderResourceAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf zero default; build() passes null through for an absent block_type, so a reader that
   * wants 0 there must apply this constant itself.
   */
  public static final Integer DEFAULT_BLOCK_TYPE = 0;

  public final String container_id;

  public final String block_id;

  public final String view_id;

  public final String clientvars;

  public final String main_page;

  /**
   * Null when tag 6 was absent. An explicit 0 is still written and read back as 0, so only null
   * marks absence.
   */
  public final Integer block_type;

  public final String record_data;

  public final String add_record_page;

  public PushRenvilixLoaderResource(String container_id, String block_id, String view_id, String clientvars, String main_page, Integer block_type, String record_data, String add_record_page) {
    // Convenience form without unknown fields, for values built in code.
    this(container_id, block_id, view_id, clientvars, main_page, block_type, record_data, add_record_page, ByteString.EMPTY);
  }

  public PushRenvilixLoaderResource(String container_id, String block_id, String view_id, String clientvars, String main_page, Integer block_type, String record_data, String add_record_page, ByteString unknownFields) {
    // Hands the adapter and the unknown bytes to Message; every field is then stored as given, and
    // null is allowed for each.
    super(ADAPTER, unknownFields);
    this.container_id = container_id;
    this.block_id = block_id;
    this.view_id = view_id;
    this.clientvars = clientvars;
    this.main_page = main_page;
    this.block_type = block_type;
    this.record_data = record_data;
    this.add_record_page = add_record_page;
  }

  @Override
  public PushRenvilixLoaderResourceBuilder newBuilder() {
    // Copies all eight fields and the unknown bytes, so build() on an untouched builder yields the
    // same field values and the same unknown tags.
    PushRenvilixLoaderResourceBuilder builder = new PushRenvilixLoaderResourceBuilder();
    builder.containerId = container_id;
    builder.blockId = block_id;
    builder.viewId = view_id;
    builder.clientvars = clientvars;
    builder.mainPage = main_page;
    builder.blockType = block_type;
    builder.recordData = record_data;
    builder.addRecordPage = add_record_page;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash in hex; the ids, page strings and record data never
    // appear in the text.
    return PushRenvilixLoaderResource.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class PushRenvilixLoaderResourceAdapter extends ProtoAdapter<PushRenvilixLoaderResource> {
    PushRenvilixLoaderResourceAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PushRenvilixLoaderResource.class);
    }

    @Override
    public int encodedSize(PushRenvilixLoaderResource value) {
      // Each null field adds 0, which keeps the sum in step with encode(), since that writes
      // nothing for a null. Example: block_type 300 under tag 6 costs one key byte plus a two-byte
      // varint, 3 bytes; a negative block_type costs 1 + 10 bytes, because INT32 sign-extends into
      // a ten-byte varint.
      return (value.container_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.container_id) : 0)
          + (value.block_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.block_id) : 0)
          + (value.view_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.view_id) : 0)
          + (value.clientvars != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.clientvars) : 0)
          + (value.main_page != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.main_page) : 0)
          + (value.block_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.block_type) : 0)
          + (value.record_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.record_data) : 0)
          + (value.add_record_page != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.add_record_page) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushRenvilixLoaderResource value) throws IOException {
      // Fields go out in tag order, 1 through 8, each one only when it is non-null.
      if (value.container_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.container_id);
      if (value.block_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.block_id);
      if (value.view_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.view_id);
      if (value.clientvars != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.clientvars);
      if (value.main_page != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.main_page);
      if (value.block_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.block_type);
      if (value.record_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.record_data);
      if (value.add_record_page != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.add_record_page);
      // Unknown bytes are appended after all known tags, unchanged from how they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushRenvilixLoaderResource decode(ProtoReader reader) throws IOException {
      PushRenvilixLoaderResourceBuilder builder = new PushRenvilixLoaderResourceBuilder();
      // Limits reading to this message's bytes; the same token must be passed to endMessage() once
      // nextTag() reports -1.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once keeps its last value, since every case overwrites the
          // builder field.
          case 1: builder.containerId = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.blockId = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.viewId = ProtoAdapter.STRING.decode(reader); break;
          case 4: builder.clientvars = ProtoAdapter.STRING.decode(reader); break;
          case 5: builder.mainPage = ProtoAdapter.STRING.decode(reader); break;
          case 6: builder.blockType = ProtoAdapter.INT32.decode(reader); break;
          case 7: builder.recordData = ProtoAdapter.STRING.decode(reader); break;
          case 8: builder.addRecordPage = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unrecognised tags are decoded by wire type and kept, so a decode and re-encode does
            // not drop them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Never throws for a missing field here, because build() checks none of them.
      return builder.build();
    }
  }

  /**
   * Mutable staging area for the eight values; fields left null stay null in the built message.
   */
  public static final class PushRenvilixLoaderResourceBuilder extends Message.Builder<PushRenvilixLoaderResource, PushRenvilixLoaderResourceBuilder> {
    public String containerId;

    public String blockId;

    public String viewId;

    public String clientvars;

    public String mainPage;

    public Integer blockType;

    public String recordData;

    public String addRecordPage;

    @Override
    public PushRenvilixLoaderResource build() {
      // No field is required: any subset of the eight, even none at all, builds, and an empty
      // message encodes to nothing but its unknown bytes.
      return new PushRenvilixLoaderResource(containerId, blockId, viewId, clientvars, mainPage, blockType, recordData, addRecordPage, super.buildUnknownFields());
    }
  }
}
