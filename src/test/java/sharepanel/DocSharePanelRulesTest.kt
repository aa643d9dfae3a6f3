/*
 * Exercises the document share panel. SharePanelDialog is set up with ShareParams, a ShareDocInfo
 * keyed by its class and a list of row items, and builds one child view per visible row in its
 * root LinearLayout. Changing the params and calling refresh rebuilds the rows, and a row click
 * can push a page into the panel's child fragment manager. SharePermHelper builds permission-set
 * info and report maps, and LinkShareDescriptionHelper picks link texts from that info and a flag
 * in the app_settings preferences. The flag is removed in finally so later tests start from the
 * default.
 */
package sharepanel

import com.bytedance.ee.bear.DocMetaInfo
import com.bytedance.ee.bear.list.dto.DocVersion
import com.bytedance.ee.bear.middleground.permission.collaborator.sharecollaboratev2.doc.DocCollaboratorView
import com.bytedance.ee.bear.middleground.permission.setting.linkshare.LinkShareItem
import com.bytedance.ee.bear.middleground.permission.share.info.ShareDocInfo
import com.bytedance.ee.bear.middleground.permission.share.item.view.SharePermissionView
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPublicPermission
import com.bytedance.ee.bear.share.export.ShareParams
import com.bytedance.ee.bear.share.newshare.SharePanelDialog
import com.ss.android.lark.LauncherActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import permission9.SharePermissionPage
import sharelink.LinkShareDescriptionHelper
import sharepanel.CollaboratorShareItem
import sharepanel.DocumentLinkShareItem
import sharepanel.SharePermHelper
import sharepanel.SharePermissionItem

@RunWith(RobolectricTestRunner::class)
class DocSharePanelRulesTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * This is the preferences file the description helper reads; the test writes the search flag
     * here.
     */
    private fun settings() = activity.applicationContext.getSharedPreferences("app_settings", android.content.Context.MODE_PRIVATE)

    /**
     * Builds doc info for token doc1 with title Plan; publicJson lets a test add fields such as
     * is_owner to the public permission.
     */
    private fun docInfo(publicJson: JSONObject = JSONObject()) =
        ShareDocInfo("doc1", 22, "u1", DocMetaInfo().apply { title = "Plan" }, DocPermission(), DocPublicPermission(publicJson), DocVersion(1))

    @Test
    fun theDocumentSharePanelShowsItsRowsAndSyncedBlocksHideThePermissionRow() {
        val params = ShareParams().apply { activity = this@DocSharePanelRulesTest.activity; type = 22; token = "doc1" }
        // Three items give three rows in the order listed: collaborators, document link,
        // permission.
        val panel = SharePanelDialog().setup(params, mapOf(ShareDocInfo::class.java to docInfo()),
            listOf(CollaboratorShareItem(), DocumentLinkShareItem(), SharePermissionItem()))
        panel.show(activity.supportFragmentManager, "share_panel")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val column = panel.requireView() as android.widget.LinearLayout
        assertEquals(3, column.childCount)
        assertEquals(DocCollaboratorView::class.java, column.getChildAt(0).javaClass)
        // Without permission to manage, the permission row shows but is disabled.
        assertFalse((column.getChildAt(2) as SharePermissionView).isEnabled)

        // Changing the type and refreshing drops one row; per the test's name, type 44 is a synced
        // block and the hidden row is the permission row.
        params.type = 44
        panel.refresh()
        assertEquals(2, column.childCount)
    }

    @Test
    fun theLinkShareRowOfAnOwnerOpensThePermissionSettingsPage() {
        val params = ShareParams().apply { activity = this@DocSharePanelRulesTest.activity; type = 22; token = "doc1" }
        // is_owner true in the public permission makes the user the owner, so clicking the link
        // row opens the settings page.
        val panel = SharePanelDialog().setup(params, mapOf(ShareDocInfo::class.java to docInfo(JSONObject().put("is_owner", true))), listOf(DocumentLinkShareItem()))
        panel.show(activity.supportFragmentManager, "share_panel")
        activity.supportFragmentManager.executePendingTransactions()
        (panel.requireView() as android.widget.LinearLayout).getChildAt(0).performClick()
        // The page is committed to the panel's child fragment manager, so that manager must be
        // flushed, not the activity's.
        panel.childFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val page = panel.childFragmentManager.findFragmentByTag(SharePermissionPage.TAG)!!.requireView() as android.widget.LinearLayout
        // The page lists its heading and then the document title taken from DocMetaInfo.
        assertEquals(listOf("Permission settings", "Plan"), (0 until page.childCount).map { (page.getChildAt(it) as android.widget.TextView).text.toString() })
    }

    @Test
    fun permissionSetInfoOfSyncedBlocksAndReportParams() {
        val params = ShareParams().apply { type = 44; isWiki = true; token = "doc1"; module = "home" }
        // Type 44 with isWiki true yields version 5 and, as asserted next, clears isWiki on the
        // params object itself.
        val info = SharePermHelper.createDocPermSetInfo(docInfo(), true, params)
        assertEquals(5, info.version.version)
        assertFalse(params.isWiki)
        // With an empty map, a null second argument and empty JSON, the report falls back to none,
        // false and an empty permission, while the module comes from the params.
        val report = SharePermHelper.buildReportParams(HashMap(), null, "{}", params)
        assertEquals(listOf("none", "false", "home", ""), listOf(report["app_form"], report["is_owner"], report["module"], report["user_permission"]))
        assertEquals("home", LinkShareDescriptionHelper.buildReportMap("home", info)["module"])
    }

    @Test
    fun linkShareDescriptionsTurnSearchAwareOnlyWhenSearchIsOnAndAllowed() {
        val item = LinkShareItem(5, "Anyone with the link can view")
        // searchInOrg is turned on, but the first call still returns the plain text because the
        // preference flag is off.
        val info = SharePermHelper.createDocPermSetInfo(docInfo(), true, ShareParams().apply { type = 22 })
        info.searchInOrg = true
        assertEquals("Anyone with the link can view", LinkShareDescriptionHelper.getIxnoTiaDescription(item, 1, false, info, activity, false))
        // commit, not apply, writes synchronously, so the next call already sees the flag.
        settings().edit().putBoolean("ccm.permission.search_entity", true).commit()
        try {
            assertEquals(activity.getString(com.ss.android.lark.R.string.LarkCCM_CM_DocsSearchable_AnyoneWithTheLinkCanViewOrgSearchable_Desc),
                LinkShareDescriptionHelper.getIxnoTiaDescription(item, 1, false, info, activity, false))
            // A closed link (entity 2) keeps the plain text.
            assertEquals("Anyone with the link can view", LinkShareDescriptionHelper.getIxnoTiaDescription(item, 2, false, info, activity, false))
            // When searching is on, getShareDescription appends the organization-search clause to
            // the link text.
            assertEquals("Anyone on the internet with the link can view; people in the organization can search",
                LinkShareDescriptionHelper.getShareDescription(item, 1, false, info, activity, DocPublicPermission(JSONObject())))
        } finally {
            // Removing the flag in finally means a failing assertion cannot leave it set for other
            // tests.
            settings().edit().remove("ccm.permission.search_entity").commit()
        }
    }
}
