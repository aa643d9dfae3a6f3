package permission9

import app.secret.SecretLevelListener
import com.ss.android.lark.LarkApplication
import io.reactivex.subscribers.TestSubscriber
import com.bytedance.ee.bear.middleground_permission_export.model.doc.DocPermission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission2.PermissionChangeListener
import settings.SharePermissionModule

@RunWith(RobolectricTestRunner::class)
class PermissionModuleImplTest {
    private val module: SharePermissionModule
        get() = KoinJavaComponent.get(SharePermissionModule::class.java)

    private class Recorder(private val retry: String? = null) : SecretLevelListener {
        val changes = ArrayList<String>()
        override fun onSecretLevelChange(`object`: String, state: Int) { changes.add("$`object`:$state") }
        override fun getRetryToken(): String? = retry
    }

    @Test
    fun thePresenterTellsEachDocumentsListenersAndFollowsATokenThatChanged() {
        val presenter = module.sharePresenter
        val first = Recorder()
        val second = Recorder()
        presenter.loadCollaborators("doc-a", first)
        presenter.loadCollaborators("doc-a", first)
        presenter.loadCollaborators("doc-b", second)

        presenter.updateLinkPermission("doc-a", "link", 2)
        assertEquals(listOf("link:2"), first.changes)
        assertEquals(emptyList<String>(), second.changes)

        // The listeners move with a document that gets a new token; removed ones hear nothing more.
        presenter.showInviteDialog("doc-a", "doc-a2", null)
        presenter.updateLinkPermission("doc-a", "link", 3)
        presenter.updateLinkPermission("doc-a2", "link", 4)
        presenter.showLinkSettings("doc-a2", first)
        presenter.updateLinkPermission("doc-a2", "link", 5)
        assertEquals(listOf("link:2", "link:4"), first.changes)

        var changed = 0
        val listener = object : PermissionChangeListener { override fun permissionChange() { changed++ } }
        presenter.showTransferConfirm("doc-c", listener)
        presenter.removeCollaborator("doc-c")
        // A transferred owner refreshes the document's permission listeners too.
        presenter.refreshPermission("doc-c")
        presenter.showRequestDialog("doc-c", listener)
        presenter.removeCollaborator("doc-c")
        presenter.refreshPermission("doc-c")
        assertEquals(2, changed)

        assertFalse(presenter.isOwner("doc-c"))
        presenter.setAllowShare("doc-c", true)
        assertTrue(presenter.isOwner("doc-c"))
    }

    @Test
    fun aDocumentsPermissionIsAskedOfTheServer() {
        val subscriber = TestSubscriber<DocPermission>()
        module.sharePresenter.fetchDocPermission("doc-d", 2).subscribe(subscriber)
        subscriber.awaitTerminalEvent()
        // No server is reachable here: the request ends with the no-server error.
        assertEquals(1, subscriber.errorCount())
    }

    @Test
    @Config(qualifiers = "ja")
    fun theLeaderHelpPageFollowsTheAppLanguage() {
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit().putString("leader_perm_center",
            """{"cn_url":"https://help/cn","jp_url":"https://help/jp","en_url":"https://help/en"}""").commit()
        assertEquals("https://help/jp", module.config.sceneName)
    }
}
