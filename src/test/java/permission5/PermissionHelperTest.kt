/*
 * Covers the two paths the permission helper uses to decide whether an operation on a document is
 * allowed, chosen by a boolean in the app_settings preferences. With the flag off, the answer
 * comes from the file policies held by the ConditionalAccess component, matched by mount point and
 * operation. With it on, a document wrapper reads the user's permission bits, and a matching copy
 * policy still refuses a copy. The flag is set to false after every test, so one test's switch
 * never carries into the next.
 */
package permission5

import com.bytedance.ee.bear.drive.biz.permission.handler.PermissionOperation
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.PermissionResponse
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocUserPermission
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import permission6.DocPermissionWrapper
import security.policy2.ConditionalAccess
import settings.SharePermissionModule

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    /**
     * Resolved through Koin at each access. A policy applied through it changes the helper's later
     * answers, as the first test shows.
     */
    private val policies: ConditionalAccess
        get() = KoinJavaComponent.get(ConditionalAccess::class.java)

    /**
     * commit() writes synchronously, so the switch is in place before the next line reads it.
     */
    private fun permissionSdk(on: Boolean) {
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.permission.permission_platform", on).commit()
    }

    @After
    fun sdkOff() = permissionSdk(false)

    @Test
    fun withoutTheSdkTheFilePoliciesDecideAtTheOperationsPoint() {
        // A download from the explorer mount point is allowed until the download policy is
        // applied.
        val download = PermissionParam(mountPoint = "explorer", token = "doc-1", operationV2 = PermissionOperation.DOWNLOAD)
        assertTrue(PermissionHelper.checkAllowed(download))

        policies.applyPolicy(PolicyModel("CCM_FILE_DOWNLOAD"))
        // Once the policy is in force, both the plain check and checkAndHandle() with a null
        // second argument return false.
        assertFalse(PermissionHelper.checkAllowed(download))
        assertFalse(PermissionHelper.checkAndHandle(download, null))
        // A chat's file is checked at its own point, and uploading at the upload point.
        assertTrue(PermissionHelper.checkAllowed(download.copy(mountPoint = "im_file")))
        assertTrue(PermissionHelper.checkAllowed(download.copy(operationV2 = PermissionOperation.UPLOAD)))

        val answers = ArrayList<PermissionResponse>()
        // The listener is reached through the main looper, so the looper is idled before the
        // single denied answer is read.
        PermissionHelper.checkPermissionWithLoading(download, null, object : ResponseListener {
            override fun onPermissionResult(response: PermissionResponse) { answers.add(response) }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), answers.map { it.allow })
    }

    @Test
    fun withTheSdkTheUsersPermissionBitsAndTheComplianceCheckDecide() {
        permissionSdk(true)
        // Only the read and copy bits are set, so the comment and export checks come out false.
        val wrapper = DocPermissionWrapper("doc-2",
            DocPermission(DocUserPermission(DocUserPermission.READ or DocUserPermission.COPY)))
        assertTrue(wrapper.canRead2())
        assertTrue(wrapper.canCopy4())
        assertFalse(wrapper.canComment2())
        assertFalse(wrapper.canExport2())
        // The wiki copy commands read the same switch, so their errors go to the SDK as well.
        val config = KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java).config
        assertTrue(config.usePermissionSdk() && config.isPermissionV2Enabled())

        // A copy the file policies deny is refused whatever the bits say.
        policies.applyPolicy(PolicyModel("CCM_CONTENT_COPY"))
        // The copy bit is still set, yet canCopy4() turns false once the copy policy applies.
        assertFalse(wrapper.canCopy4())
        assertFalse(wrapper.isAuditControlled())
    }
}
