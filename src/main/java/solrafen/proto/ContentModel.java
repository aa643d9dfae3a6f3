/*
 * Holds a map of RecordItem entries keyed by string, a list of strings and a required unsigned
 * count, and converts them to and from protobuf bytes with Wire. Decoding fills a Builder whose
 * map and list start empty, so only hidden_field_count must be present for build() to succeed. Map
 * values are delegated to RecordItem.ADAPTER through a string-to-RecordItem map adapter. Encoding
 * writes the map, the list, the count and then the unknown fields, in that order.
 */
package solrafen.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ContentModel extends Message<ContentModel, ContentModel.Builder> {
  public static final ProtoAdapter<ContentModel> ADAPTER = new ProtoAdapter_ContentModel();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_HIDDEN_FIELD_COUNT = 0;

  public final Map<String, RecordItem> item_list;

  public final List<String> item_sort_list;

  public final Integer hidden_field_count;

  public ContentModel(Map<String, RecordItem> item_list, List<String> item_sort_list,
      Integer hidden_field_count) {
    this(item_list, item_sort_list, hidden_field_count, ByteString.EMPTY);
  }

  public ContentModel(Map<String, RecordItem> item_list, List<String> item_sort_list,
      Integer hidden_field_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message holds unmodifiable collections made by Wire's Internal helpers, while
    // newBuilder() hands out mutable ones, so edits go through a Builder.
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.item_sort_list = Internal.immutableCopyOf("item_sort_list", item_sort_list);
    this.hidden_field_count = hidden_field_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_list = Internal.copyOf("item_list", item_list);
    builder.item_sort_list = Internal.copyOf("item_sort_list", item_sort_list);
    builder.hidden_field_count = hidden_field_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ContentModel.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class ProtoAdapter_ContentModel extends ProtoAdapter<ContentModel> {
    /**
     * Built once per adapter; it writes each map entry as its own tag-1 record, with the key and
     * the value inside.
     */
    private final ProtoAdapter<Map<String, RecordItem>> item_list$Adapter = ProtoAdapter.<String, RecordItem>newMapAdapter(ProtoAdapter.STRING, RecordItem.ADAPTER);

    ProtoAdapter_ContentModel() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentModel.class);
    }

    @Override
    public ContentModel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence carries one entry, so entries accumulate; a key seen again
          // replaces the earlier RecordItem.
          case 1: builder.item_list.putAll(item_list$Adapter.decode(reader)); break;
          // Each tag-2 occurrence appends one string, keeping wire order and duplicates.
          case 2: builder.item_sort_list.add(ProtoAdapter.STRING.decode(reader)); break;
          // UINT32 is read into a signed Integer, so counts above 2147483647 appear negative; for
          // example, 4294967295 decodes as -1.
          case 3: builder.hidden_field_count = ProtoAdapter.UINT32.decode(reader); break;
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
    public void encode(ProtoWriter writer, ContentModel value) throws IOException {
      item_list$Adapter.encodeWithTag(writer, 1, value.item_list);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.item_sort_list);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.hidden_field_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ContentModel value) {
      return item_list$Adapter.encodedSizeWithTag(1, value.item_list)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.item_sort_list)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.hidden_field_count)
          + value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<ContentModel, Builder> {
    public Map<String, RecordItem> item_list;

    public List<String> item_sort_list;

    public Integer hidden_field_count;

    /**
     * The collections start empty rather than null, so decode() can add to them directly and
     * build() accepts messages with no entries.
     */
    public Builder() {
      item_list = Internal.newMutableMap();
      item_sort_list = Internal.newMutableList();
    }

    @Override
    public ContentModel build() {
      if (hidden_field_count == null) {
        throw Internal.missingRequiredFields(hidden_field_count, "hidden_field_count");
      }
      return new ContentModel(item_list, item_sort_list, hidden_field_count, super.buildUnknownFields());
    }
  }
}
