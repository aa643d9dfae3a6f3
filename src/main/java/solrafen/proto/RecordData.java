/*
 * Models a record view as a Wire protobuf message on tags 1 to 7: a required title, three repeated
 * lists of subtitles, tabs and cover attachments, a required cover flag, a required cover field
 * name and a required error enum. The adapter writes each list element as its own tag entry and
 * reads them back by appending to the builder's lists, which the builder constructor creates
 * empty. The message keeps read-only copies of the lists and newBuilder hands out mutable copies,
 * so edits on either side stay separate. Unknown tags and unrecognised enum numbers are kept as
 * unknown fields.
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

public final class RecordData extends Message<RecordData, RecordData.RecordDataBuilder> {
  public static final ProtoAdapter<RecordData> ADAPTER = new RecordDataAdapter();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HAS_COVER_CONFIG = false;

  /**
   * Not applied by build(): a missing error_ui makes build() throw rather than fall back to this
   * value.
   */
  public static final ErrorContent DEFAULT_ERROR_UI = ErrorContent.VAR_ERROR_CONTENT_NO_PERMISSION;

  public final String title;

  public final List<SubTitle> sub_titles;

  public final List<Tab> tabs;

  public final List<AttachmentCellItem> cover;

  public final Boolean has_cover_config;

  public final String cover_field_name;

  /**
   * Required; it is left unset when decode() meets an enum number with no matching constant, which
   * then makes build() throw.
   */
  public final ErrorContent error_ui;

  public RecordData(String title, List<SubTitle> sub_titles, List<Tab> tabs, List<AttachmentCellItem> cover, Boolean has_cover_config, String cover_field_name, ErrorContent error_ui) {
    this(title, sub_titles, tabs, cover, has_cover_config, cover_field_name, error_ui, ByteString.EMPTY);
  }

  public RecordData(String title, List<SubTitle> sub_titles, List<Tab> tabs, List<AttachmentCellItem> cover, Boolean has_cover_config, String cover_field_name, ErrorContent error_ui, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // Wire's immutableCopyOf stores a read-only copy, so later changes to the caller's list do not
    // reach the message.
    this.sub_titles = Internal.immutableCopyOf("sub_titles", sub_titles);
    this.tabs = Internal.immutableCopyOf("tabs", tabs);
    this.cover = Internal.immutableCopyOf("cover", cover);
    this.has_cover_config = has_cover_config;
    this.cover_field_name = cover_field_name;
    this.error_ui = error_ui;
  }

  @Override
  public RecordDataBuilder newBuilder() {
    RecordDataBuilder builder = new RecordDataBuilder();
    builder.title = title;
    // copyOf gives the builder its own mutable list, so adding to builder.subTitles leaves this
    // message unchanged; the same holds for tabs and cover.
    builder.subTitles = Internal.copyOf("sub_titles", sub_titles);
    builder.tabs = Internal.copyOf("tabs", tabs);
    builder.cover = Internal.copyOf("cover", cover);
    builder.hasCoverConfig = has_cover_config;
    builder.coverFieldName = cover_field_name;
    builder.errorUi = error_ui;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash in hex, never the title or list contents.
    return RecordData.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class RecordDataAdapter extends ProtoAdapter<RecordData> {
    RecordDataAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RecordData.class);
    }

    @Override
    public int encodedSize(RecordData value) {
      // The repeated adapters add one tagged entry per element, and an empty list adds 0. Example:
      // two tabs of 10 encoded bytes each under tag 3 add 2 × (1 key + 1 length + 10) = 24 bytes,
      // while has_cover_config always costs 2 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + SubTitle.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sub_titles)
          + Tab.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tabs)
          + AttachmentCellItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.cover)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_cover_config)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.cover_field_name)
          + ErrorContent.ADAPTER.encodedSizeWithTag(7, value.error_ui)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RecordData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      // Every element is written as its own tag 2 entry in list order, and decode() restores that
      // order by appending.
      SubTitle.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sub_titles);
      Tab.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tabs);
      AttachmentCellItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.cover);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_cover_config);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover_field_name);
      ErrorContent.ADAPTER.encodeWithTag(writer, 7, value.error_ui);
      // Unknown fields, including kept enum numbers, are written after all seven known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RecordData decode(ProtoReader reader) throws IOException {
      RecordDataBuilder builder = new RecordDataBuilder();
      // Confines reading to this message's length prefix; endMessage() must get the same token
      // once nextTag() returns -1.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title = ProtoAdapter.STRING.decode(reader); break;
          // Repeated tags append rather than overwrite, so wire order becomes list order; this
          // needs the lists the builder constructor creates.
          case 2: builder.subTitles.add(SubTitle.ADAPTER.decode(reader)); break;
          case 3: builder.tabs.add(Tab.ADAPTER.decode(reader)); break;
          case 4: builder.cover.add(AttachmentCellItem.ADAPTER.decode(reader)); break;
          case 5: builder.hasCoverConfig = ProtoAdapter.BOOL.decode(reader); break;
          case 6: builder.coverFieldName = ProtoAdapter.STRING.decode(reader); break;
          // An enum number with no ErrorContent constant raises EnumConstantNotFoundException. The
          // raw number is then kept as a varint unknown field so re-encoding writes it back, but
          // errorUi stays as it was, null unless an earlier tag 7 set it.
          case 7: {
            try {
              builder.errorUi = ErrorContent.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read by its wire type and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if title, has_cover_config, cover_field_name or error_ui is missing, including when
      // error_ui only ever held an unrecognised enum number.
      return builder.build();
    }
  }

  public static final class RecordDataBuilder extends Message.Builder<RecordData, RecordDataBuilder> {
    public String title;

    public List<SubTitle> subTitles;

    public List<Tab> tabs;

    public List<AttachmentCellItem> cover;

    public Boolean hasCoverConfig;

    public String coverFieldName;

    public ErrorContent errorUi;

    /**
     * Creates the three lists empty, so decode() and callers can add() straight away without null
     * checks.
     */
    public RecordDataBuilder() {
      subTitles = Internal.newMutableList();
      tabs = Internal.newMutableList();
      cover = Internal.newMutableList();
    }

    @Override
    public RecordData build() {
      // The lists are not checked; only these four single-valued fields are required, and empty
      // lists build fine.
      if (title == null
          || hasCoverConfig == null
          || coverFieldName == null
          || errorUi == null) {
        throw Internal.missingRequiredFields(title, "title",
            hasCoverConfig, "has_cover_config",
            coverFieldName, "cover_field_name",
            errorUi, "error_ui");
      }
      // The constructor copies the builder's lists, so reusing or changing the builder afterwards
      // does not alter this message.
      return new RecordData(title, subTitles, tabs, cover, hasCoverConfig, coverFieldName, errorUi, super.buildUnknownFields());
    }
  }
}
