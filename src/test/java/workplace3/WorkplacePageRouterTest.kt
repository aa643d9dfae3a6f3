package workplace3

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ss.android.appcenter.business.helper.TemplateCacheManager
import com.ss.android.appcenter.business.net.template.TemplateInfo
import com.ss.android.appcenter.business.view.StatusController
import com.ss.android.appcenter.engine.template.TemplateManager.TemplateWorkflow
import com.ss.android.appcenter.engine.template.TemplateWrapper
import com.ss.android.lark.maincore.ITitleController
import i56.DrawerController
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import workplace.TemplateServer
import workplace.WorkplaceTemplateService
import workplace.TemplateServer.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
class WorkplacePageRouterTest {
    private val server = TemplateServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A workplace page: records what the router asks of it. */
    inner class Page(private val id: String?) : WorkplaceHost, ITitleController, DrawerController, LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        val containers = ArrayList<String?>()
        val contents = ArrayList<TemplateWrapper>()
        val statuses = ArrayList<Pair<StatusController.Status, String?>>()
        var shownTitle: CharSequence? = null
        var titleClick: View.OnClickListener? = null
        var drawerItems: List<String>? = null
        var drawerPick: DrawerController.OnItemSelected? = null

        override fun context() = activity
        override fun isVisible() = true
        override fun getLifecycleOwner() = this
        override fun getTemplateListView(): TemplateViewCallback? = null
        override fun getWorkplaceId() = id
        override fun showContainer(templateInfo: TemplateInfo?, openLink: String?, openLinkParams: HashMap<String, String>?) { containers += templateInfo?.id }
        override fun changeTemplateContent(wrapper: TemplateWrapper) { contents += wrapper }
        override fun updateTemplateInfo(templateInfo: TemplateInfo?) {}
        override fun setStatus(status: StatusController.Status) { statuses += status to null }
        override fun showStatus(status: StatusController.Status, msg: String?) { statuses += status to msg }
        override fun setTitle(title: CharSequence?) { shownTitle = title }
        override fun setOnTitleClickListener(listener: View.OnClickListener?) { titleClick = listener }
        override fun setItems(titles: List<String>, selectedIndex: Int, listener: DrawerController.OnItemSelected) { drawerItems = titles; drawerPick = listener }
        override fun open() {}
        override fun close() {}

        fun router() = WorkplacePageRouter(this, this, this).also { it.start(); it.initLoad() }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theWorkplaceShowsItsTemplateAndTitleAndListsTheOthers() {
        server.list(server.lowCode("t1", "Home", "m1") + "," + server.lowCode("t2", "Sales", "s1"))
        val page = Page(null)
        page.router()
        waitFor { page.contents.isNotEmpty() && page.titleClick != null }

        assertEquals("t1", page.contents.last().templateInfo.id)
        assertEquals("t1", page.containers.last())
        assertEquals("Home", page.shownTitle)
        page.titleClick!!.onClick(null)
        assertEquals(listOf("Home", "Sales"), page.drawerItems)
    }

    @Test
    fun aPromptedUpdateAsksTheUserFirst() {
        server.list(server.lowCode("t1", "Home", "m1"))
        val page = Page(null)
        val router = page.router()
        waitFor { page.contents.isNotEmpty() }

        server.list(server.lowCode("t1", "Home", "m2").replace("\"name\":\"Home\"", "\"name\":\"Home\",\"updateInfo\":{\"type\":\"prompt\",\"title\":\"New\",\"desc\":\"Changed\"}"))
        router.setWorkplaceVisible(true)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Changed", dialog.findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { router.templateManager.templateInfo.lowCodeConfig.md5 == "m2" }
    }

    @Test
    fun anUnavailablePreviewShowsItsErrorPage() {
        server.answers["/lark/workplace/api/GetTemplateWorkplaceHomePreview"] = 200 to """{"code":11401}"""
        val page = Page("preview-1")
        page.router()
        waitFor { page.statuses.isNotEmpty() }
        val (status, msg) = page.statuses.single()
        assertEquals(StatusController.Status.PREVIEW_ERROR, status)
        assertEquals(11401, JSONObject(msg!!).getInt("code"))
    }

    @Test
    fun aLoadErrorShowsTheErrorWithItsCode() {
        server.answers["/lark/workplace/api/GetMultiTypeTemplates"] = 500 to ""
        val page = Page(null)
        page.router()
        waitFor { page.statuses.isNotEmpty() }
        assertEquals(StatusController.Status.ERROR_V2 to "client.open_platform.workplace-10001", page.statuses.single())

        // The template manager outlives its pages: a closed page hears nothing more, and closing
        // an older page leaves the newer one told.
        val newer = Page(null).apply { WorkplacePageRouter(this, this, this).start() }
        val manager = TemplateCacheManager.getInstance().defaultTemplateManager as WorkplaceTemplateService
        (page.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        manager.dispatchWorkflowResult(TemplateWorkflow().apply { action = -5 })
        (newer.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        manager.dispatchWorkflowResult(TemplateWorkflow().apply { action = -5 })
        assertEquals(1, page.statuses.size)
        assertEquals(1, newer.statuses.size)
    }
}
