/*
 * Checks the admin side of permission checks. AdminPermissionService asks the admin policy only
 * about external shares in scenes that carry the admin flag. It turns a disabled type into an
 * ADMIN denial that keeps the request. ErrorResponseHandler and ErrorMessageProvider turn certain
 * server codes into toasts or messages. PermissionSdkUtils maps types and domains to the names the
 * compliance API uses.
 */
package permission.cache

import app.docs2.DocType2
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BaseEntity
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.BizDomain
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.DenyType
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionRequest
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.Style
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.UiType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import permission.admin.AdminPolicyStore
import permission.admin.AdminPolicyValidator

@RunWith(RobolectricTestRunner::class)
class AdminPermissionServiceTest {
    /**
     * The validator from Koin is cast to AdminPolicyStore so the test can edit its disabledTypes;
     * the cast throws if Koin supplies another implementation.
     */
    private val policy = KoinJavaComponent.get<AdminPolicyValidator>(AdminPolicyValidator::class.java) as AdminPolicyStore

    /**
     * Builds a request on token tok-1 in FileBizDomainCCM, using the same operation string for the
     * entity and the request; the scene defaults to default.
     */
    private fun request(type: DocType2, operation: String, scene: String = "default") =
        PermissionRequest(BaseEntity("tok-1", type, BizDomain.FileBizDomainCCM, operation), operation).apply { sceneKey = scene }

    @Test
    fun anExternalShareTheAdminDisabledIsDeniedAndOtherChecksAreAllowed() {
        val service = AdminPermissionService()
        val share = request(DocType2.IM_MSG_FILE, "FILE_EXTERNAL_SHARE")
        // With no type disabled the share is allowed.
        assertTrue(service.checkPermission(share, null).allow)

        // A message file is checked as a file.
        policy.disabledTypes.add(DocType2.FILE.code)
        val denied = service.checkPermission(share, null)
        assertFalse(denied.allow)
        assertEquals(DenyType.ADMIN, denied.denySource.denyType)
        // The denial hands back the very request object that was checked, compared here by
        // identity.
        assertSame(share, denied.cacheReqRequest)
        val utils = PermissionSdkUtils()
        // isUiEnabled reads the result: false for this admin denial, true for an allowed one, as
        // the last check shows.
        assertFalse(utils.isUiEnabled(denied))

        // Other operations, and scenes without the admin flag, are not asked of the policy.
        assertTrue(service.checkPermission(request(DocType2.FILE, "FILE_DOWNLOAD"), null).allow)
        // The same share under scene user_perm is allowed although FILE is still disabled.
        assertTrue(service.checkPermission(request(DocType2.FILE, "FILE_EXTERNAL_SHARE", "user_perm"), null).allow)
        assertTrue(utils.isUiEnabled(service.checkPermission(request(DocType2.FILE, "FILE_DOWNLOAD"), null)))
    }

    @Test
    fun contentSecurityErrorsCarryTheirMessageAndOthersAreLeftUnhandled() {
        val handler = ErrorResponseHandler()
        // Code 900099001 is handled with a fixed toast text; the message dlp carried by the error
        // is not what is shown.
        val checking = handler.handlePermError("doc", 0, "CONTENT_COPY", NetService.ServerErrorException(900099001, "dlp"))
        assertTrue(checking.hasHandledUiAction)
        assertEquals("Checking for sensitive content. Try again in 10 minutes.", checking.uiStyle!!.toastMsg)

        // The provider is given a negative code and a CCM_ prefixed operation, and returns the
        // copy-specific text.
        val copy = ErrorMessageProvider.getErrorMessage("doc", "CCM_CONTENT_COPY", -900099004)
        assertEquals("Copying failed under the content security policy", copy)

        val retry = handler.handlePermError("doc", 0, "EDIT", NetService.ServerErrorException(900099011, "retry"))
        assertTrue(retry.hasHandledUiAction)
        // Code 900099011 counts as handled, but its style is left as Style.UNKNOWN.
        assertEquals(Style.UNKNOWN, retry.uiStyle!!.style)

        // A 403 server error and an exception that is not a server error are both left unhandled.
        assertFalse(handler.handlePermError("doc", 0, "EDIT", NetService.ServerErrorException(403, "no")).hasHandledUiAction)
        assertFalse(handler.handlePermError("doc", 0, "EDIT", IllegalStateException()).hasHandledUiAction)
    }

    @Test
    fun entityTypeNamesAndDomainsMapAsTheComplianceApiNamesThem() {
        assertEquals("MeetingMinutes", PermissionSdkUtils.entityTypeName(DocType2.MINUTES.code))
        // The unknown code -5 falls back to DOC.
        assertEquals("DOC", PermissionSdkUtils.entityTypeName(-5))
        // FileBizDomainOPENPLATFORM has no counterpart and maps to FileBizDomainUNKNOWN.
        assertEquals(
            com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain.FileBizDomainUNKNOWN,
            PermissionSdkUtils.mapBizDomain(BizDomain.FileBizDomainOPENPLATFORM)
        )
        assertEquals(UiType.DEFAULT, PermissionSdkUtils.defaultDenySource().uiType)
    }
}
