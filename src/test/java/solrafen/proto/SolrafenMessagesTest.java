/*
 * JUnit round-trip tests for generated message classes. Each test builds a message, encodes it
 * with its ADAPTER, decodes the bytes and checks the fields, and sometimes checks that re-encoding
 * gives the same bytes. Together they pin down required fields, and optional fields that stay null
 * rather than taking defaults. They also cover unknown fields and unknown enum numbers kept for
 * re-encoding, one-of groups that hold one member, immutable repeated fields, and a toString that
 * hides field values. concat appends raw bytes, and textCell builds a one-span text cell.
 */
package solrafen.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

public class SolrafenMessagesTest {
  /**
   * Writes each int as one byte, its low eight bits, after a, giving a message followed by extra
   * raw data.
   */
  private static byte[] concat(byte[] a, int... tail) {
    Buffer buffer = new Buffer().write(a);
    for (int b : tail) buffer.writeByte(b);
    return buffer.readByteArray();
  }

  private static ICellContent textCell(String text) {
    // The span carries mention type 2 and no input type, both checked after the round trip.
    TextSpan span = new TextSpan(text, null, "https://example.org", null, null, true, null, 2, null);
    TextCellContent cell = new TextCellContent("#3370FF", Collections.singletonList(span), false,
        FieldInputType.VAR_FIELD_INPUT_TYPE_NO_LIMIT);
    // Built through the builder so multi_text is the only member of the cell's one-of.
    return new ICellContent.ICellContentBuilder().setMultiText(cell).build();
  }

  // Job: a record's page (title, subtitles, tabs of cells) goes over the wire and back.
  @Test
  public void recordPayloadRoundTrips() throws IOException {
    Map<String, RecordItem> items = new LinkedHashMap<>();
    items.put("f1", new RecordItem("icon", "Owner", "text", true, null, textCell("hello")));
    ContentModel main = new ContentModel(items, Arrays.asList("f1"), 3);
    RecordData record = new RecordData("Plan", Collections.singletonList(
        new SubTitle("sub", ModelAction.VAR_MODEL_ACTION_JUMP_PAGE)),
        Collections.singletonList(new Tab("Main", TabType.VAR_TAB_TYPE_MAIN, new TabContent(null, main))),
        Collections.<AttachmentCellItem>emptyList(), false, "cover",
        ErrorContent.VAR_ERROR_CONTENT_NO_PERMISSION);

    byte[] bytes = RecordData.ADAPTER.encode(record);
    // The size the adapter predicts matches the bytes it actually wrote.
    assertEquals(bytes.length, RecordData.ADAPTER.encodedSize(record));
    RecordData back = RecordData.ADAPTER.decode(bytes);

    assertEquals("Plan", back.title);
    // assertSame holds because Java enum constants are single instances.
    assertSame(ModelAction.VAR_MODEL_ACTION_JUMP_PAGE, back.sub_titles.get(0).action);
    ContentModel content = back.tabs.get(0).tab_content.main_content;
    // stage_content was passed as null and stays absent after decoding.
    assertNull(back.tabs.get(0).tab_content.stage_content);
    assertEquals(Arrays.asList("f1"), content.item_sort_list);
    assertEquals(Integer.valueOf(3), content.hidden_field_count);
    TextSpan span = content.item_list.get("f1").item_content.multi_text.content.get(0);
    assertEquals("hello", span.text);
    assertEquals(Integer.valueOf(2), span.mention_type);
    assertNull(span.input_type);
    // Re-encoding the decoded record gives identical bytes, so nothing was lost or reordered.
    assertArrayEquals(bytes, RecordData.ADAPTER.encode(back));
    // Decoded repeated fields are unmodifiable lists.
    assertThrows(UnsupportedOperationException.class, () -> back.tabs.add(null));
  }

  // Job: a homepage list call goes out as FFI params and its answer or error comes back.
  @Test
  public void ffiCallMessagesRoundTrip() throws IOException {
    ByteString ctx = ByteString.encodeUtf8("ctx-1");
    // The context rides as raw bytes in _molten_ctx beside the call's parameters; space_token, the
    // one null argument, stays null.
    FuncParamsX1651980f0a3cea4c params = new FuncParamsX1651980f0a3cea4c(
        HomepageListType.VAR_HOMEPAGE_LIST_TYPE_RECENT, "label-9", null, ctx);
    FuncParamsX1651980f0a3cea4c sent = FuncParamsX1651980f0a3cea4c.ADAPTER.decode(
        FuncParamsX1651980f0a3cea4c.ADAPTER.encode(params));
    assertEquals("label-9", sent.last_label);
    assertNull(sent.space_token);
    assertEquals(ctx, sent._molten_ctx);

    // The document's own fields are not declared here; they must come back byte for byte.
    byte[] documentBytes = {0x0a, 0x03, 'd', 'o', 'c', 0x10, 0x07};
    // The decoded document is then nested in the return message, and it must survive that extra
    // encode and decode too.
    HomepageDocument document = HomepageDocument.ADAPTER.decode(documentBytes);
    FuncReturnXa1695a77bb652ea9 answer = FuncReturnXa1695a77bb652ea9.ADAPTER.decode(
        FuncReturnXa1695a77bb652ea9.ADAPTER.encode(new FuncReturnXa1695a77bb652ea9(document, ctx)));
    assertArrayEquals(documentBytes, HomepageDocument.ADAPTER.encode(answer.ret));
    assertEquals(ctx, answer._molten_ctx);

    // An error return carries a code and a message; _molten_ctx, given as null, comes back null.
    FuncErrorX529049160a731337 error = FuncErrorX529049160a731337.ADAPTER.decode(
        FuncErrorX529049160a731337.ADAPTER.encode(
            new FuncErrorX529049160a731337(new ModelError(-1L, "denied"), null)));
    assertEquals(Long.valueOf(-1L), error.err.code);
    assertEquals("denied", error.err.msg);
    assertNull(error._molten_ctx);
  }

  // Job: a page of workspaces, with each one's allowed actions, and a move's result.
  @Test
  public void workspaceMessagesRoundTrip() throws IOException {
    RenvilixWorkspaceInfo info = new RenvilixWorkspaceInfo("Team", "icon", "ws-1", "cover", 2, "about",
        new WorkspaceAllowActions(true, false, true, false, true));
    WorkspaceListResult page = WorkspaceListResult.ADAPTER.decode(WorkspaceListResult.ADAPTER.encode(
        new WorkspaceListResult(true, "next", 1, Collections.singletonList(info))));
    assertTrue(page.has_more);
    assertEquals("next", page.page_token);
    WorkspaceAllowActions allowed = page.items.get(0).allow_actions;
    assertEquals(Arrays.asList(true, false, true, false, true),
        Arrays.asList(allowed.manage, allowed.move_in, allowed.move_out, allowed.edit, allowed.view));

    RenvilixWorkspaceMoveResult moved = RenvilixWorkspaceMoveResult.ADAPTER.decode(
        RenvilixWorkspaceMoveResult.ADAPTER.encode(new RenvilixWorkspaceMoveResult("ws-1", "ok",
            WorkspaceRenvilixMoveStatus.VAR_WORKSPACE_RENVILIX_MOVE_STATUS_UNSUPPORTED)));
    assertSame(WorkspaceRenvilixMoveStatus.VAR_WORKSPACE_RENVILIX_MOVE_STATUS_UNSUPPORTED, moved.move_result);
  }

  // Job: the loader's push, whose fields are all optional.
  @Test
  public void loaderPushKeepsAbsentFieldsAbsent() throws IOException {
    // Zero bytes decode to a message with every field null, and encoding that gives zero bytes
    // again.
    PushRenvilixLoaderResource empty = PushRenvilixLoaderResource.ADAPTER.decode(new byte[0]);
    assertNull(empty.container_id);
    assertNull(empty.block_type);
    assertEquals(0, PushRenvilixLoaderResource.ADAPTER.encode(empty).length);

    PushRenvilixLoaderResource push = PushRenvilixLoaderResource.ADAPTER.decode(
        PushRenvilixLoaderResource.ADAPTER.encode(new PushRenvilixLoaderResource(
            "c1", null, "v1", null, null, 0, "{}", null)));
    assertEquals("c1", push.container_id);
    // A block_type of 0 comes back as 0, not null, so a value equal to a default is still written.
    assertEquals(Integer.valueOf(0), push.block_type);
    assertEquals("{}", push.record_data);
    assertNull(push.block_id);
  }

  @Test
  public void missingRequiredFieldFailsTheDecode() {
    // SubTitle holding only an action (tag 2 = 0), without its required name.
    assertThrows(IllegalStateException.class, () -> SubTitle.ADAPTER.decode(new byte[] {0x10, 0x00}));
    // The builder also refuses to build while the required fields are unset.
    assertThrows(IllegalStateException.class, () -> new RecordItem.Builder().build());
  }

  @Test
  public void absentOptionalFieldIsNotFilledWithItsDefault() throws IOException {
    // action is absent on the wire and decodes to null, not to any enum constant.
    SubTitle subTitle = SubTitle.ADAPTER.decode(SubTitle.ADAPTER.encode(new SubTitle("name", null)));
    assertNull(subTitle.action);
  }

  @Test
  public void unknownEnumNumberIsKeptAsUnknownField() throws IOException {
    // Appends two raw bytes after a valid item; they must come back as unknown fields while action
    // stays null.
    byte[] bytes = concat(RecordItem.ADAPTER.encode(
        new RecordItem("i", "n", "t", false, null, textCell("x"))), 0x28, 0x03);
    RecordItem item = RecordItem.ADAPTER.decode(bytes);
    assertNull(item.action);
    assertEquals(ByteString.of((byte) 0x28, (byte) 0x03), item.unknownFields());
    // newBuilder carries the unknown fields over, so the rebuilt item encodes to the original
    // bytes.
    assertArrayEquals(bytes, RecordItem.ADAPTER.encode(item.newBuilder().build()));
  }

  @Test
  public void unknownFieldsSurviveDecodeAndNewBuilder() throws IOException {
    // The placeholder declares no fields for these bytes, so all of them must be kept as unknown
    // fields and written back unchanged.
    byte[] extra = {(byte) 0xf8, 0x3f, 0x05, 0x0a, 0x01, 'z'};
    __molten_ffi_placeholder placeholder = __molten_ffi_placeholder.ADAPTER.decode(extra);
    assertArrayEquals(extra, __molten_ffi_placeholder.ADAPTER.encode(placeholder.newBuilder().build()));
    // A fresh placeholder encodes to nothing.
    assertEquals(0, __molten_ffi_placeholder.ADAPTER.encode(new __molten_ffi_placeholder()).length);

    // Two declared fields plus two appended bytes; the extras must survive newBuilder as well.
    byte[] instance = concat(MoltenFfiInstanceMsg.ADAPTER.encode(new MoltenFfiInstanceMsg(4L, 9L)), 0x18, 0x01);
    MoltenFfiInstanceMsg msg = MoltenFfiInstanceMsg.ADAPTER.decode(instance);
    assertEquals(Long.valueOf(9L), msg.instance_id);
    assertArrayEquals(instance, MoltenFfiInstanceMsg.ADAPTER.encode(msg.newBuilder().build()));
  }

  @Test
  public void oneOfAllowsOneMemberAndSettersClearTheOthers() {
    OptionCellContent options = new OptionCellContent(
        Collections.singletonList(new OptionValue("red", "o1", "One")), false);
    TextCellContent text = textCell("t").multi_text;
    // The constructor rejects two one-of members set at once.
    assertThrows(IllegalArgumentException.class, () -> new ICellContent(text, options,
        null, null, null, null, null, null, null, null, null, null));
    // The builder instead lets the last setter win, clearing multi_text.
    ICellContent cell = new ICellContent.ICellContentBuilder().setMultiText(text).setOptionCell(options).build();
    assertNull(cell.multi_text);
    assertSame(options, cell.option_cell);

    // TabContent's stage and main content are a one-of too: the constructor throws, and the
    // builder keeps only the last one set.
    assertThrows(IllegalArgumentException.class,
        () -> new TabContent(new StageModel("s"), new ContentModel(Collections.emptyMap(), Collections.emptyList(), 0)));
    TabContent tab = new TabContent.Builder().setStageContent(new StageModel("s"))
        .setMainContent(new ContentModel(Collections.emptyMap(), Collections.emptyList(), 0)).build();
    assertNull(tab.stage_content);
  }

  @Test
  public void toStringShowsNoFieldValues() {
    RecordItem item = new RecordItem("icon", "secret-name", "t", true, null, textCell("secret-text"));
    // The values share a marker word, and neither toString may contain it.
    assertFalse(item.toString().contains("secret"));
    assertFalse(new ModelError(1L, "secret-msg").toString().contains("secret"));
  }
}
