/*
 * Runs the default TemplateManager against TemplateServer and checks the whole template flow. This
 * covers fetching the list, loading the first supported template, caching it, and marking a
 * template that needs a newer client. It also covers showing the cache first after a restart and
 * holding a changed template until the page accepts the workflow, plus list failures, template
 * retries and preview answers. Results arrive on background threads, so every check waits with
 * waitFor. The server built for each test instance also clears the template cache, so each test
 * gets a fresh manager.
 */
package workplace

import com.ss.android.appcenter.business.helper.TemplateCacheManager
import com.ss.android.appcenter.business.tab.business.TemplateRetrySettingsHandler
import com.ss.android.lark.LarkApplication
import com.ss.android.appcenter.business.net.template.TemplateInfo
import com.ss.android.appcenter.business.tab.fragmentv3.cache.WPTemplateCacheManager
import com.ss.android.appcenter.engine.template.TemplateManager
import com.ss.android.appcenter.engine.template.TemplateManager.TemplateWorkflow
import com.ss.android.appcenter.engine.template.TemplateWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workplace.TemplateServer.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
class WorkplaceTemplateServiceTest {
    private val server = TemplateServer()

    /** Records what the service tells the page. */
    class Page : TemplateManager.TemplateWorkflowListener {
        // Holds the callbacks in the order they arrive, each as a label plus its workflow, or null
        // for callbacks that carry none; the tests match on these labels.
        val calls = ArrayList<Pair<String, TemplateWorkflow?>>()
        override fun onTemplateInfoChanged(info: TemplateInfo?) { calls += "changed" to null }
        override fun onLoadCache(workflow: TemplateWorkflow) { calls += "error" to workflow }
        override fun onError(workflow: TemplateWorkflow) { calls += "update" to workflow }
        override fun onSkip(workflow: TemplateWorkflow) { calls += "skip" to workflow }
        override fun onRetry(workflow: TemplateWorkflow) { calls += "offline" to workflow }
        override fun onLoadNet(workflow: TemplateWorkflow) { calls += "downgrade" to workflow }
        override fun onLoadEnd() { calls += "end" to null }
        override fun onLoadStart() { calls += "start" to null }
        override fun getPageKey(): String? = null
    }

    @After
    fun stop() = server.stop()

    /**
     * The observer is added before loading so the first wrapper is not missed. The returned list
     * holds every wrapper shown, in order, so a cached wrapper comes before a network one.
     */
    private fun load(manager: TemplateManager): List<TemplateWrapper> {
        val shown = ArrayList<TemplateWrapper>()
        manager.observeTemplate { shown += it }
        manager.loadTemplate()
        waitFor { shown.isNotEmpty() }
        return shown
    }

    @Test
    fun theFirstSupportedTemplateIsLoadedShownAndKept() {
        // The list holds a low-code t1, a web t2 and a native t3.
        server.list(server.lowCode("t1", "Home", "m1") + """,{"id":"t2","name":"Web","tplType":"web","webConfig":{"refAppId":"a"}},{"id":"t3","tplType":"native"}""")
        val manager = TemplateCacheManager.getInstance().defaultTemplateManager
        val lists = ArrayList<List<TemplateInfo>?>()
        manager.observeTemplateInfoList { lists += it }

        // The last wrapper is the one loaded from the network.
        val shown = load(manager).last()

        assertTrue(shown.isDataValid)
        assertEquals("t1", shown.templateInfo.id)
        assertEquals("m1", shown.template.md5)
        // The observed list keeps t1 and t2 but not the native t3.
        assertEquals(listOf("t1", "t2"), lists.last()!!.map { it.id })
        assertEquals("t1", manager.templateId)
        assertEquals("t1", WPTemplateCacheManager.getCurrentTemplateId())
        // The template reaches WPTemplateCacheManager asynchronously, so the test waits for it.
        waitFor { WPTemplateCacheManager.getTemplate("t1") != null }
        assertTrue(manager.tryUpdate(true))
    }

    @Test
    fun aTemplateForANewerClientIsShownAsClientUpdate() {
        // A minimum client version of 999.0 is above the running client, so the shown wrapper
        // carries the client-update status.
        server.list(server.lowCode("t1", "Home", "m1", minClient = "999.0"))
        val shown = load(TemplateCacheManager.getInstance().defaultTemplateManager).last()
        assertTrue(shown.isStatusClientUpdate)
        assertEquals("t1", shown.templateInfo.id)
    }

    @Test
    fun aRestartShowsTheCacheAndAChangedTemplateWaitsForThePage() {
        server.list(server.lowCode("t1", "Home", "m1"))
        load(TemplateCacheManager.getInstance().defaultTemplateManager)
        // Both the template and the list must be cached before the simulated restart, or the next
        // load would have no cache to show.
        waitFor { WPTemplateCacheManager.getTemplate("t1") != null && WPTemplateCacheManager.getTemplateList() != null }

        // A new start shows the cached template first; a refresh then finds the server's newer one.
        TemplateCacheManager.getInstance().clear()
        // The same id now has md5 m2 and a prompt-type updateInfo, inserted after the name.
        server.list(server.lowCode("t1", "Home", "m2").replace("\"name\":\"Home\"", "\"name\":\"Home\",\"updateInfo\":{\"type\":\"prompt\",\"title\":\"T\",\"desc\":\"D\"}"))
        val manager = TemplateCacheManager.getInstance().defaultTemplateManager
        val page = Page()
        manager.addWorkflowListener(page)
        val lists = ArrayList<List<TemplateInfo>?>()
        manager.observeTemplateInfoList { lists += it }
        // The first wrapper after the restart comes from the cache, which still holds the m1
        // template.
        assertTrue(load(manager).first().isFromCache)
        // Waits until the refreshed list carries m2, which shows that the server's change has been
        // fetched.
        waitFor { lists.lastOrNull()?.firstOrNull()?.lowCodeConfig?.md5 == "m2" }
        manager.retry()
        waitFor { page.calls.any { it.first == "update" } }

        val workflow = page.calls.first { it.first == "update" }.second!!
        assertEquals(-1, workflow.action)
        assertEquals("prompt", workflow.updateInfo.type)
        // The workflow has only been offered to the page, so the manager still holds m1 until the
        // workflow is dispatched.
        assertEquals("m1", manager.templateInfo.lowCodeConfig.md5)

        // Dispatching the workflow with true applies it, and the manager moves to m2.
        manager.dispatchWorkflow(workflow, true)
        waitFor { manager.templateInfo.lowCodeConfig.md5 == "m2" }
    }

    @Test
    fun aFailedListRequestTellsThePageOfTheError() {
        // With a 500 list answer, the page gets exactly one callback, and its workflow has action
        // -5.
        server.answers["/lark/workplace/api/GetMultiTypeTemplates"] = 500 to "down"
        val manager = TemplateCacheManager.getInstance().defaultTemplateManager
        val page = Page()
        manager.addWorkflowListener(page)
        manager.loadTemplate()
        waitFor { page.calls.isNotEmpty() }
        assertEquals("error", page.calls.single().first)
        assertEquals(-5, page.calls.single().second!!.action)
    }

    @Test
    fun aFailedTemplateIsAskedForAgainAsTheRetrySettingSays() {
        server.list(server.lowCode("t1", "Home", "m1"))
        server.answers["/schema/t1"] = 500 to ""
        // commit writes synchronously, so the retry setting is stored before loading starts.
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putString(TemplateRetrySettingsHandler.KEY, """{"enable":true,"maxRetryTimes":2}""").commit()
        TemplateCacheManager.getInstance().defaultTemplateManager.loadTemplate()
        waitFor { (server.hits["/schema/t1"] ?: 0) >= 3 }
        // One first request plus maxRetryTimes 2 gives exactly 3 hits on the schema path.
        assertEquals(3, server.hits["/schema/t1"])
    }

    @Test
    fun previewAnswersPickTheirOutcome() {
        val path = "/lark/workplace/api/GetTemplateWorkplaceHomePreview"
        // Each preview answer code is paired with the action its workflow must carry; -5 arrives
        // with the error label and the others with skip.
        for ((answer, outcome) in listOf("""{"code":11425}""" to -6, """{"code":11402}""" to -8, """{"code":7}""" to -5)) {
            server.answers[path] = 200 to answer
            // A new key on each pass gives each answer its own manager, so no state carries over
            // between passes.
            val manager = TemplateCacheManager.getInstance().getTemplateManager("preview-$outcome")
            val page = Page()
            manager.addWorkflowListener(page)
            manager.loadTemplate()
            waitFor { page.calls.isNotEmpty() }
            assertEquals(if (outcome == -5) "error" else "skip", page.calls.single().first)
            assertEquals(outcome, page.calls.single().second!!.action)
        }
    }
}
