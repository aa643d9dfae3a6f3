package space.cyrenex.v1;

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

import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

import space.cyrenex.v1.PermissionDeniedV2.PermissionDeniedReason;
import space.cyrenex.v1.PermissionDeniedV2.UserPermissionDenyDetail;
import space.cyrenex.v1.PermissionValidateResult.PermissionDenied;
import space.cyrenex.v1.PermissionValidateResult.PermissionGranted;

public class PermissionMessagesTest {
  private static final DocID DOC = new DocID("doccn1", DocID.DocumentType.DOCX);

  private static byte[] concat(byte[] a, byte[] b) {
    return new Buffer().write(a).write(b).readByteArray();
  }

  private static PermissionValidateRequest validateRequest(Operation... operations) {
    PermissionValidateRequest.PermissionValidateRequestBuilder builder =
        new PermissionValidateRequest.PermissionValidateRequestBuilder();
    builder.operations.addAll(Arrays.asList(operations));
    builder.document = DOC;
    builder.traceId = "trace-1";
    builder.exemptRules = new PermissionExemptRules(true, null, null, false);
    return builder.setDriveExtra(new DriveExtraInfo(DriveAppID.APPID_MAIL, "{}")).build();
  }

  // Job: the operations asked for on a document go out, and one result comes back for each.
  @Test
  public void permissionValidationRoundTrips() throws IOException {
    PermissionValidateRequest request = validateRequest(Operation.view, Operation.download);
    byte[] bytes = PermissionValidateRequest.ADAPTER.encode(request);
    assertEquals(bytes.length, PermissionValidateRequest.ADAPTER.encodedSize(request));
    PermissionValidateRequest sent = PermissionValidateRequest.ADAPTER.decode(bytes);
    assertEquals(Arrays.asList(Operation.view, Operation.download), sent.operations);
    assertEquals("doccn1", sent.document.token);
    assertSame(DocID.DocumentType.DOCX, sent.document.type);
    assertSame(DriveAppID.APPID_MAIL, sent.drive_extra.app_id);
    assertNull(sent.im_extra);
    assertEquals("trace-1", sent.trace_id);
    assertEquals(Boolean.TRUE, sent.exempt_rules.should_check_file_strategy);
    assertEquals(Boolean.FALSE, sent.exempt_rules.should_check_dlp);
    assertFalse(request.toString().contains("doccn1"));

    PermissionValidateResponse response = new PermissionValidateResponse(Arrays.asList(
        new PermissionValidateResult(null, PermissionGranted.permission_granted, null),
        new PermissionValidateResult(PermissionDenied.file_policy, null, null),
        new PermissionValidateResult(null, null, new PermissionDeniedV2(
            PermissionDeniedReason.userpermission_denied, "raw", UserPermissionDenyDetail.block_by_cac, 403))));
    PermissionValidateResponse got = PermissionValidateResponse.ADAPTER.decode(
        PermissionValidateResponse.ADAPTER.encode(response));
    assertSame(PermissionGranted.permission_granted, got.results.get(0).Granted);
    assertSame(PermissionDenied.file_policy, got.results.get(1).Denied);
    assertNull(got.results.get(1).Granted);
    PermissionDeniedV2 denied = got.results.get(2).DeniedV2;
    assertNull(got.results.get(2).Granted);
    assertSame(PermissionDeniedReason.userpermission_denied, denied.reason);
    assertSame(UserPermissionDenyDetail.block_by_cac, denied.user_permission_detail);
    assertEquals("raw", denied.security_raw);
    assertEquals(Integer.valueOf(403), denied.user_permission_code);
  }

  // Job: a user's permission within a container: the validate request wrapped, the flags back.
  @Test
  public void userPermissionContainerRoundTrips() throws IOException {
    GetUserPermissionContainerRequest request = GetUserPermissionContainerRequest.ADAPTER.decode(
        GetUserPermissionContainerRequest.ADAPTER.encode(
            new GetUserPermissionContainerRequest(validateRequest(Operation.edit))));
    assertEquals(Collections.singletonList(Operation.edit), request.validate_request.operations);
    assertEquals("doccn1", request.validate_request.document.token);

    GetUserPermissionContainerResponse response = GetUserPermissionContainerResponse.ADAPTER.decode(
        GetUserPermissionContainerResponse.ADAPTER.encode(
            new GetUserPermissionContainerResponse(-2, true, null, true, false, null, true)));
    assertEquals(Integer.valueOf(-2), response.permission_status_code);
    assertEquals(Arrays.asList(true, false, true, false, false, true), Arrays.asList(
        response.granted_view_permission_by_leader, response.share_control_by_cac,
        response.share_control_by_dlp, response.preview_control_by_cac,
        response.view_block_by_audit, response.view_block_by_dlp_detecting));
  }

  // Job: a document's public permission read and set, as JSON strings.
  @Test
  public void publicPermissionRoundTrips() throws IOException {
    GetPublicPermissionRequest get = GetPublicPermissionRequest.ADAPTER.decode(
        GetPublicPermissionRequest.ADAPTER.encode(
            new GetPublicPermissionRequest(DOC, EntityDomain.ED_IM, null)));
    assertEquals("doccn1", get.document.token);
    assertSame(EntityDomain.ED_IM, get.entity_domain);
    assertSame(FileBizDomain.FBD_UNKNOW, get.file_biz_domain);
    String json = "{\"link_share_entity\":2}";
    assertEquals(json, GetPublicPermissionResponse.ADAPTER.decode(
        GetPublicPermissionResponse.ADAPTER.encode(new GetPublicPermissionResponse(json))).result_json);

    assertEquals(json, SetPublicPermissionRequest.ADAPTER.decode(
        SetPublicPermissionRequest.ADAPTER.encode(new SetPublicPermissionRequest(json))).request_json);
    assertEquals("{}", SetPublicPermissionResponse.ADAPTER.decode(
        SetPublicPermissionResponse.ADAPTER.encode(new SetPublicPermissionResponse("{}"))).response_json);
  }

  // Job: a document's collaborators asked for, the owners and their count back.
  @Test
  public void collaboratorsRoundTrip() throws IOException {
    GetCollaboratorsRequest request = GetCollaboratorsRequest.ADAPTER.decode(GetCollaboratorsRequest.ADAPTER.encode(
        new GetCollaboratorsRequest(DOC, CollaboratorSource.single_page, true)));
    assertSame(CollaboratorSource.single_page, request.source);
    assertEquals(Boolean.TRUE, request.all_pages);

    byte[] ownerBytes = {0x0a, 0x02, 'u', '1', 0x10, 0x02};
    OwnerMeta owner = OwnerMeta.ADAPTER.decode(ownerBytes);
    GetCollaboratorsResponse response = GetCollaboratorsResponse.ADAPTER.decode(GetCollaboratorsResponse.ADAPTER.encode(
        new GetCollaboratorsResponse(Arrays.asList(owner, owner), 2)));
    assertEquals(Integer.valueOf(2), response.total_count);
    assertEquals(2, response.owners.size());
    assertArrayEquals(ownerBytes, OwnerMeta.ADAPTER.encode(response.owners.get(1)));
  }

  // Job: the permission cache is told how long its answers keep, or to refresh one.
  @Test
  public void cacheControlRoundTrips() throws IOException {
    PermissionCacheCtrlRequest request = PermissionCacheCtrlRequest.ADAPTER.decode(PermissionCacheCtrlRequest.ADAPTER.encode(
        new PermissionCacheCtrlRequest.PermissionCacheCtrlRequestBuilder()
            .setSetExpiryV2(new SetExpiryV2(validateRequest(Operation.view), true)).build()));
    assertEquals(Boolean.TRUE, request.set_expiry_v2.expirable);
    assertEquals("doccn1", request.set_expiry_v2.val_req.document.token);
    assertNull(request.set_expiry);
    assertNull(request.update_cache);

    PermissionCacheCtrlResponse empty = PermissionCacheCtrlResponse.ADAPTER.decode(new byte[0]);
    assertEquals(0, PermissionCacheCtrlResponse.ADAPTER.encode(empty).length);
    byte[] reply = {0x08, 0x01, 0x12, 0x01, 'x'};
    assertArrayEquals(reply, PermissionCacheCtrlResponse.ADAPTER.encode(PermissionCacheCtrlResponse.ADAPTER.decode(reply)));
  }

  @Test
  public void decodeFillsDefaultsThatABuiltMessageLeavesNull() throws IOException {
    PermissionValidateRequest.PermissionValidateRequestBuilder builder =
        new PermissionValidateRequest.PermissionValidateRequestBuilder();
    builder.document = DOC;
    PermissionValidateRequest built = builder.build();
    assertNull(built.entity_domain);
    byte[] bytes = PermissionValidateRequest.ADAPTER.encode(built);

    PermissionValidateRequest decoded = PermissionValidateRequest.ADAPTER.decode(bytes);
    assertSame(EntityDomain.ED_UNKNOW, decoded.entity_domain);
    assertSame(FileBizDomain.FBD_UNKNOW, decoded.file_biz_domain);
    assertEquals("", decoded.trace_id);
    assertEquals("", decoded.owner_tenant_id);
    assertEquals(Boolean.FALSE, decoded.cache_first);
    assertNull(decoded.parent);
    assertNull(decoded.exempt_rules);
    // The filled defaults are written out again, so the second encoding is longer.
    assertTrue(PermissionValidateRequest.ADAPTER.encode(decoded).length > bytes.length);

    DocID emptyDoc = DocID.ADAPTER.decode(new byte[0]);
    assertEquals("", emptyDoc.token);
    assertSame(DocID.DocumentType.UNKNOWN, emptyDoc.type);
    assertEquals(Integer.valueOf(0), GetCollaboratorsResponse.ADAPTER.decode(new byte[0]).total_count);
    byte[] doc = DocID.ADAPTER.encode(DOC);
    // SetExpiry holding only its document (tag 1), without expirable.
    assertEquals(Boolean.FALSE, SetExpiry.ADAPTER.decode(
        new Buffer().writeByte(0x0a).writeByte(doc.length).write(doc).readByteArray()).expirable);
  }

  @Test
  public void requiredFieldWithoutDefaultFailsBuildAndDecode() {
    assertThrows(IllegalStateException.class, () -> PermissionValidateRequest.ADAPTER.decode(new byte[0]));
    assertThrows(IllegalStateException.class, () -> GetUserPermissionContainerRequest.ADAPTER.decode(new byte[0]));
    // SetExpiry holding only expirable (tag 2 = true), without its document.
    assertThrows(IllegalStateException.class, () -> SetExpiry.ADAPTER.decode(new byte[] {0x10, 0x01}));
    assertThrows(IllegalStateException.class, () -> new DocID.Builder().build());
    assertThrows(IllegalStateException.class, () -> new GetCollaboratorsResponse.GetCollaboratorsResponseBuilder().build());
  }

  @Test
  public void oneOfHoldsAtMostOneAndTheLastTagReadWins() throws IOException {
    assertThrows(IllegalArgumentException.class, () -> new PermissionValidateRequest(
        Collections.<Operation>emptyList(), DOC, null, null, null, null, null, null, null, null, null, null,
        new DriveExtraInfo(DriveAppID.APPID_SPACE, null), new IMExtraInfo(1L, 0L, null, null, null, null, null, null, null)));
    assertThrows(IllegalArgumentException.class, () -> new PermissionCacheCtrlRequest(
        new SetExpiry(DOC, true), null, new SetExpiryV2(validateRequest(), false)));
    assertThrows(IllegalArgumentException.class, () -> new PermissionValidateResult(
        PermissionDenied.authz, PermissionGranted.permission_granted, null));

    byte[] driveThenIm = concat(PermissionValidateRequest.ADAPTER.encode(validateRequest()),
        PermissionValidateRequest.ADAPTER.encode(validateRequest().newBuilder()
            .setImExtra(new IMExtraInfo(9L, 1L, "u", "t", "m", "f", null, null, null)).build()));
    PermissionValidateRequest request = PermissionValidateRequest.ADAPTER.decode(driveThenIm);
    assertNull(request.drive_extra);
    assertEquals(Long.valueOf(9L), request.im_extra.chat_id);

    PermissionCacheCtrlRequest ctrl = PermissionCacheCtrlRequest.ADAPTER.decode(concat(
        PermissionCacheCtrlRequest.ADAPTER.encode(new PermissionCacheCtrlRequest(new SetExpiry(DOC, true), null, null)),
        PermissionCacheCtrlRequest.ADAPTER.encode(new PermissionCacheCtrlRequest(null, validateRequest(), null))));
    assertNull(ctrl.set_expiry);
    assertEquals("doccn1", ctrl.update_cache.document.token);
  }

  @Test
  public void validateResultDecodesAsDeniedUnlessTheInputGrants() throws IOException {
    PermissionValidateResult empty = PermissionValidateResult.ADAPTER.decode(new byte[0]);
    assertSame(PermissionDenied.unknown, empty.Denied);
    assertNull(empty.Granted);

    // Denied with a number no constant has (tag 1 = 42): kept as unknown, still denied.
    PermissionValidateResult unknownDenied = PermissionValidateResult.ADAPTER.decode(new byte[] {0x08, 0x2a});
    assertSame(PermissionDenied.unknown, unknownDenied.Denied);
    assertNull(unknownDenied.Granted);
    assertEquals(ByteString.of((byte) 0x08, (byte) 0x2a), unknownDenied.unknownFields());

    // Denied (tag 1 = authz), then Granted (tag 2): the later one is kept.
    PermissionValidateResult later = PermissionValidateResult.ADAPTER.decode(new byte[] {0x08, 0x02, 0x10, 0x00});
    assertSame(PermissionGranted.permission_granted, later.Granted);
    assertNull(later.Denied);
  }

  @Test
  public void unknownEnumNumbersAreKeptAndWrittenBack() throws IOException {
    byte[] known = PermissionValidateRequest.ADAPTER.encode(validateRequest(Operation.view));
    // operation 99 (tag 1) and entity_domain 50 (tag 4), which no constant has.
    byte[] withUnknown = concat(known, new byte[] {0x08, 0x63, 0x20, 0x32});
    PermissionValidateRequest request = PermissionValidateRequest.ADAPTER.decode(withUnknown);
    assertEquals(Collections.singletonList(Operation.view), request.operations);
    assertSame(EntityDomain.ED_UNKNOW, request.entity_domain);
    assertEquals(ByteString.of((byte) 0x08, (byte) 0x63, (byte) 0x20, (byte) 0x32), request.unknownFields());
    assertTrue(ByteString.of(PermissionValidateRequest.ADAPTER.encode(request))
        .endsWith(ByteString.of((byte) 0x08, (byte) 0x63, (byte) 0x20, (byte) 0x32)));
  }
}
