/*
 * Represents one page of a workspace listing as an immutable protobuf message, encoded and decoded
 * with Wire. It holds a has-more flag, a page token, an integer action and a list of
 * RenvilixWorkspaceInfo entries. The adapter reads fields into ListResultBuilder and calls build,
 * which insists on the three scalar fields but accepts an empty list. Entries are encoded and
 * decoded through RenvilixWorkspaceInfo.ADAPTER, one tag-4 record per entry. Unknown tags are
 * carried along and rewritten after the known fields.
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

import okio.ByteString;

public final class WorkspaceListResult extends Message<WorkspaceListResult, WorkspaceListResult.ListResultBuilder> {
  public static final ProtoAdapter<WorkspaceListResult> ADAPTER = new ListResultAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final Integer DEFAULT_ACTION = 0;

  public final Boolean has_more;

  public final String page_token;

  public final Integer action;

  public final List<RenvilixWorkspaceInfo> items;

  public WorkspaceListResult(Boolean has_more, String page_token, Integer action,
      List<RenvilixWorkspaceInfo> items) {
    this(has_more, page_token, action, items, ByteString.EMPTY);
  }

  public WorkspaceListResult(Boolean has_more, String page_token, Integer action,
      List<RenvilixWorkspaceInfo> items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_more = has_more;
    this.page_token = page_token;
    this.action = action;
    // Stored as an unmodifiable copy, so later changes to the caller's list do not reach the
    // message.
    this.items = Internal.immutableCopyOf("items", items);
  }

  @Override
  public ListResultBuilder newBuilder() {
    ListResultBuilder builder = new ListResultBuilder();
    builder.hasMore = has_more;
    builder.pageToken = page_token;
    builder.action = action;
    // Gives the builder a mutable copy of its own, since the message's list cannot be added to.
    builder.items = Internal.copyOf("items", items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return WorkspaceListResult.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class ListResultBuilder extends Message.Builder<WorkspaceListResult, ListResultBuilder> {
    public Boolean hasMore;

    public String pageToken;

    public Integer action;

    public List<RenvilixWorkspaceInfo> items;

    public ListResultBuilder() {
      // Starts with an empty mutable list, so decode can append entries directly and a message
      // with no tag 4 builds with zero items.
      items = Internal.newMutableList();
    }

    @Override
    public WorkspaceListResult build() {
      if (hasMore == null
          || pageToken == null
          || action == null) {
        throw Internal.missingRequiredFields(hasMore, "has_more", pageToken, "page_token", action, "action");
      }
      return new WorkspaceListResult(hasMore, pageToken, action, items, super.buildUnknownFields());
    }
  }

  private static final class ListResultAdapter extends ProtoAdapter<WorkspaceListResult> {
    ListResultAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, WorkspaceListResult.class);
    }

    @Override
    public int encodedSize(WorkspaceListResult value) {
      // Must match encode tag for tag. For example, has_more set costs 2 bytes, page token "abc"
      // costs 5 (key, length and three bytes), and action 0 costs 2, so with no items the total is
      // 9 bytes. A negative action is written as a ten-byte varint, making that field 11 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_more)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_token)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.action)
          + RenvilixWorkspaceInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WorkspaceListResult value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_more);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.action);
      // Writes each entry as its own tag-4 field rather than as one combined block.
      RenvilixWorkspaceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WorkspaceListResult decode(ProtoReader reader) throws IOException {
      ListResultBuilder builder = new ListResultBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.hasMore = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.pageToken = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.action = ProtoAdapter.INT32.decode(reader); break;
          // Each tag-4 occurrence appends one decoded entry, so stream order becomes list order. A
          // repeated scalar tag instead overwrites the earlier value.
          case 4: builder.items.add(RenvilixWorkspaceInfo.ADAPTER.decode(reader)); break;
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
  }
}
