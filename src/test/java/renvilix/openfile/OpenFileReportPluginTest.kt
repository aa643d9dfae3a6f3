/*
 * Attaches RenvilixReportPlugin to document presenters and checks which open-file points and
 * events it produces. For each test, Koin is loaded with the helper's own TraceManager and an
 * EventSink that records every event sent. Plugin output can therefore be read from the sent list
 * or, through an added consumer, per trace. The cases are a shared record opened from a wiki, a
 * table inside a docx reporting into the trace id stored on the document, and a presenter that
 * already has a bound trace.
 */
package renvilix.openfile

import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.document.DocWebViewHost
import com.bytedance.ee.bear.document.DocumentLoader
import com.bytedance.ee.bear.document.DocumentPresenter
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixOpenFileTracer
import com.bytedance.ee.bear.renvilix.plugin.RenvilixReportPlugin
import com.bytedance.ee.bear.renvilix.statistic.NormalConsumer
import com.bytedance.ee.bear.renvilix.statistic.NormalTrace
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.TraceReporter
import com.bytedance.ee.bear.renvilix.statistic.business.openfile.sharerecord.RenvilixOpenFileShareRecordReportPlugin
import eventsink.EventSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenFileReportPluginTest {
    // The report helper keeps the manager it first looked up; the reporter, strategies and sink share it here.
    private val traces = RenvilixOpenFileReportHelper::class.java.getDeclaredMethod("getReporter").apply { isAccessible = true }.invoke(RenvilixOpenFileReportHelper) as TraceManager
    private val sent = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private val services = module {
        single { traces }
        single<EventSink> { object : EventSink {
            override fun sendEvent(event: String, paramsMap: Map<String, Any?>?) { sent += event to paramsMap }
        } }
    }

    /** The names of the points a trace receives from now on. */
    private fun pointsOf(traceId: String) = mutableListOf<String>().also { names ->
        traces.addNormalConsumer(traceId, object : NormalConsumer {
            override fun getTag() = "points"
            override fun processPoint(reporter: TraceReporter, trace: NormalTrace, point: NormalPointModel, points: List<NormalPointModel>): List<NormalPointModel>? { names += point.name; return null }
            override fun handlePoint(trace: NormalTrace, point: NormalPointModel, points: List<NormalPointModel>): List<NormalPointModel>? = null
        })
    }

    /**
     * The open URL carries from = list, while the origin URL may have another type; the wiki case
     * reads its module from that origin type.
     */
    private fun document(type: String, originType: String = type) = DocViewModel().apply {
        bearUrl = BearUrl(type, "tok").apply { from = "list" }
        originBearUrl = BearUrl(originType, "tok")
    }

    @Before
    fun setUp() = loadKoinModules(services)

    @After
    fun tearDown() = unloadKoinModules(services)

    @Test
    fun aSharedRecordOpenedFromWikiIsTracedUntilItsPageFails() {
        val doc = document("record", originType = "wiki")
        val web = DocWebViewHost()
        val plugin = RenvilixReportPlugin(false)
        plugin.onAttachToHost(DocumentPresenter(doc, web, DocumentLoader()))
        // Attaching without a bound trace starts one, stores its id in the document's extras and
        // tags it share_record for a record opened from a wiki.
        val traceId = doc.docExtra.value!!["OPEN_FILE_TRACE_ID"] as String
        assertEquals("share_record", traces.findTrace(traceId)!!.collectExtras(false)["open_type"])

        // The report for token tok belongs to this document. The one for other is expected to
        // raise a token_not_match warning.
        plugin.onReport("OPEN_FILE_TTV", "tok", null)
        plugin.onReport("OPEN_FILE_TTU", "other", null)
        web.dispatch { it.onReady() }
        web.dispatch { it.onError(null, mapOf("code" to "500")) }
        // Lets 200 ms of main-looper time pass, so the failure that follows onError is sent before
        // the last open-file event is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val (_, end) = sent.last { it.first == "base_mobile_performance_open_file" }
        assertEquals("fail", end!!["result"])
        assertEquals("wiki", end["module"])
        assertEquals("list", end["from"])
        assertTrue("the other document's token raises a warning", sent.any { it.second?.get("warning") == "token_not_match" })
    }

    @Test
    fun aTableInADocxReportsIntoTheDocxTraceUntilDetached() {
        val doc = document("docx")
        // The docx already carries a trace id, so the plugin built with true reports into that
        // trace instead of starting its own.
        doc.setExtraData("OPEN_FILE_TRACE_ID", "docx-trace")
        val points = pointsOf("docx-trace")
        val web = DocWebViewHost()
        val presenter = DocumentPresenter(doc, web, DocumentLoader())
        val plugin = RenvilixReportPlugin(true)
        plugin.onAttachToHost(presenter)

        web.dispatch { it.onStart() }
        web.dispatch { it.onEvent(null) }
        plugin.onReport("TTV", "tok", null)
        // A web start, a web event and a TTV report are expected to arrive as these three points,
        // in this order.
        assertEquals(listOf("RENVILIX_DOCX_RENDER_CACHE", "RENVILIX_DOCX_TTU", "RENVILIX_DOCX_TTV"), points)

        // After detaching, neither web callbacks nor reports reach the trace, so the count stays
        // at 3.
        plugin.onDetachFromHost(presenter)
        web.dispatch { it.onTitleChanged("t") }
        plugin.onReport("TTU", "tok", null)
        assertEquals(3, points.size)
    }

    @Test
    fun aHostWithATraceAlreadyReportsThroughThatTracesStrategy() {
        val doc = document("renvilix")
        val presenter = DocumentPresenter(doc, DocWebViewHost(), DocumentLoader())
        // The trace is bound to the presenter and given a share-record strategy as its proxy
        // before the plugin is attached.
        RenvilixOpenFileTracer.bindTrace(presenter, "bound")
        RenvilixOpenFileTracer.findTrace(presenter)!!.proxy = RenvilixOpenFileShareRecordReportPlugin()
        val points = pointsOf("bound")

        val plugin = RenvilixReportPlugin(false)
        plugin.onAttachToHost(presenter)
        plugin.onReport("RENVILIX_NATIVE_VIEW_RENDER_START", "tok", null)

        // The plugin reuses the bound trace. No trace id is written to the document, and its
        // report reaches that trace's consumer.
        assertNull("no new trace is started", doc.docExtra.value!!["OPEN_FILE_TRACE_ID"])
        assertEquals(listOf("RENVILIX_NATIVE_VIEW_RENDER_START"), points)
    }
}
