/*
 * Tracks one document opening for statistics by turning host load events and report models into
 * timestamped reports under a single trace id. When attached to a host, it registers a listener on
 * the web host, takes or creates a trace id, and picks a ReportStrategy that handles later report
 * models. In doc mode, events go to the docx monitor and the id is read from the document.
 * Otherwise events go to the helper, and a trace is either reused from the tracer or created and
 * registered with the trace manager. attachToHost must run before report, because until then no
 * strategy exists; detachFromHost clears the host state and removes the listener.
 */
package renvilix.openfile

import app.renvilix.statistic.AddRecordReportPlugin
import app.docs2.DocType2
import com.bytedance.ee.bear.renvilix.chameleon.RenvilixOpenFileTracer
import com.bytedance.ee.bear.renvilix.plugin.RenvilixReportPlugin
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant.OpenFile.OpenType
import com.bytedance.ee.bear.renvilix.statistic.StatisticFactory
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.business.openfile.main.RenvilixOpenFileReportMainMonitor
import com.bytedance.ee.bear.renvilix.statistic.business.openfile.main.RenvilixOpenFileReportMainPlugin
import com.bytedance.ee.bear.renvilix.statistic.business.openfile.sharerecord.RenvilixOpenFileShareRecordReportPlugin
import com.bytedance.ee.bear.renvilix.statistic.common.PerformanceWarningReporter
import com.bytedance.ee.bear.renvilix.statistic.common.StatisticLogger
import com.bytedance.ee.bear.contract.DocEventListener
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.document.DocWebViewHost
import com.bytedance.ee.bear.document.DocumentLoader
import com.bytedance.ee.bear.document.DocumentPresenter
import com.bytedance.ee.util.algorithm.StringUtils2
import com.bytedance.ee.util.ui.UiHandler
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import urls.UrlUtils2

/**
 * isDocMode is fixed at construction and decides, in attachToHost and in every listener callback,
 * which reporting path is used.
 */
internal class RenvilixOpenFileReporter(override val isDocMode: Boolean) : RenvilixReportPlugin.ReportHandler, ReportContext {

    /**
     * Exposed through ReportContext so strategies can reach the loader; set on attach, cleared on
     * detach.
     */
    override var documentLoader: DocumentLoader? = null
    private var document: DocViewModel? = null
    private var documentHost: DocumentPresenter? = null
    /**
     * Null until attachToHost finds or creates an id, and detachFromHost does not clear it, so a
     * later doc-mode attach whose document has no stored id keeps the old value.
     */
    override var traceId: String? = null
        private set
    /**
     * Kept so detachFromHost can remove the same listener instance that attachToHost added.
     */
    private var loadListener: DocEventListener? = null
    /**
     * While null, report logs the token check but skips the strategy call.
     */
    private var reportStrategy: ReportStrategy? = null
    /**
     * Both services are resolved lazily from Koin on first access.
     */
    private val statisticService: TraceManager by KoinJavaComponent.inject(TraceManager::class.java)
    private val contractService: WebEventBridge by KoinJavaComponent.inject(WebEventBridge::class.java)

    companion object ReportStrategyFactory {
        // Returns a fresh plugin for each call, with one plugin class per OpenType case.
        fun createStrategy(openType: OpenType): ReportStrategy {
            return when (openType) {
                OpenType.FastAdd -> {
                    AddRecordReportPlugin()
                }
                OpenType.ShareRecord -> {
                    RenvilixOpenFileShareRecordReportPlugin()
                }
                OpenType.Main -> {
                    RenvilixOpenFileReportMainPlugin()
                }
            }
        }
    }

    /**
     * The failure time is taken when the runnable runs, about 200 ms after the error, and
     * isDocMode is read at that moment to pick docx or helper reporting.
     */
    internal class DelayedReport(private val reporter: RenvilixOpenFileReporter, private val traceId: String, private val extra: Map<String, String>?) : Runnable {
        override fun run() {
            if (this.reporter.isDocMode) {
                RenvilixOpenFileReportMainMonitor.reportDocxFail(this.traceId, System.currentTimeMillis(), this.extra)
            } else {
                RenvilixOpenFileReportHelper.reportFail(this.traceId, System.currentTimeMillis(), this.extra)
            }
        }
    }

    /**
     * The listener is removed through the web host of the presenter passed here; every other field
     * is cleared whether or not that removal happens.
     */
    override fun detachFromHost(documentPresenter: DocumentPresenter?) {
        this.document = null
        this.reportStrategy = null
        val loadListener = this.loadListener
        if (loadListener != null) {
            (documentPresenter?.web as? DocWebViewHost)?.removeDocEventListener(loadListener)
        }
        this.loadListener = null
        this.documentLoader = null
        this.documentHost = null
    }

    /**
     * document must be set before the doc-mode lookup and before setExtraData. The listener is
     * added before traceId is decided, but its callbacks read traceId when they fire, so the later
     * assignment is seen.
     */
    override fun attachToHost(documentPresenter: DocumentPresenter?) {
        this.documentHost = documentPresenter
        this.documentLoader = documentPresenter?.getDocumentLoader()
        this.document = documentPresenter?.getMetadata()
        (documentPresenter?.getWeb() as? DocWebViewHost)?.let {
            // Each callback reads the reporter's current traceId and reports nothing tied to the
            // trace while it is null.
            val listener = object : DocEventListener {
                override fun onEvent(extra: Map<String, String>?) { // com.bytedance.ee.bear.contract.DocEventListener
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    // Old-render success is reported only outside doc mode; doc mode ignores this
                    // event.
                    if (traceId != null && !this@RenvilixOpenFileReporter.isDocMode) {
                        RenvilixOpenFileReportHelper.reportOldRenderSuccess(traceId, System.currentTimeMillis(), extra)
                    }
                }

                override fun onError(error: Throwable?, extra: Map<String, String>?) { // com.bytedance.ee.bear.contract.DocEventListener
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        // The failure report is deferred by 200 ms on the UI handler rather than
                        // sent inside onError.
                        UiHandler.postDelayed(DelayedReport(this@RenvilixOpenFileReporter, traceId, extra), 200)
                    }
                }

                override fun onFinish() { // com.bytedance.ee.bear.contract.DocEventListener
                }

                override fun onPause() { // com.bytedance.ee.bear.contract.DocEventListener
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        if (this@RenvilixOpenFileReporter.isDocMode) {
                            // Pause marks template preload start, and onResume reports the
                            // matching end.
                            RenvilixOpenFileReportMainMonitor.reportDocxTemplatePreloadStart(traceId, System.currentTimeMillis())
                        } else {
                            RenvilixOpenFileReportHelper.reportTemplatePreloadStart(traceId, System.currentTimeMillis())
                        }
                    }
                }

                override fun onReady() { // com.bytedance.ee.bear.contract.DocEventListener
                    // One timestamp is captured so the render-start report and both tracer events
                    // below carry the same time.
                    val currentTimeMillis = System.currentTimeMillis()
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        if (this@RenvilixOpenFileReporter.isDocMode) {
                            RenvilixOpenFileReportMainMonitor.reportDocxStartRender(traceId, currentTimeMillis)
                        } else {
                            RenvilixOpenFileReportHelper.reportStartRender(traceId, currentTimeMillis)
                        }
                    }
                    // Doc mode stops here, so the two tracer events are recorded only in the other
                    // mode, and they are recorded even when traceId is null.
                    if (this@RenvilixOpenFileReporter.isDocMode) {
                        return
                    }
                    RenvilixOpenFileTracer.recordEvent(this@RenvilixOpenFileReporter.documentHost, "RENVILIX_NATIVE_LOAD_URL", currentTimeMillis)
                    RenvilixOpenFileTracer.recordEvent(this@RenvilixOpenFileReporter.documentHost, "RENVILIX_NATIVE_CALL_JS_RENDER", currentTimeMillis)
                }

                override fun onResume() { // com.bytedance.ee.bear.contract.DocEventListener
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        if (this@RenvilixOpenFileReporter.isDocMode) {
                            RenvilixOpenFileReportMainMonitor.reportDocxTemplatePreloadEnd(traceId, System.currentTimeMillis())
                        } else {
                            RenvilixOpenFileReportHelper.reportTemplatePreloadEnd(traceId, System.currentTimeMillis())
                        }
                    }
                }

                override fun onStart() { // com.bytedance.ee.bear.contract.DocEventListener
                    // Cache rendering is reported only in doc mode.
                    if (!this@RenvilixOpenFileReporter.isDocMode) {
                        return
                    }
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        // Each of these two calls reads the clock separately, so their times can
                        // differ slightly; TTU is marked as coming from cache.
                        RenvilixOpenFileReportMainMonitor.reportDocxRenderCache(traceId, System.currentTimeMillis())
                        RenvilixOpenFileReportMainMonitor.reportDocxTtu(traceId, System.currentTimeMillis(), fromCache = true)
                    }
                }

                override fun onTitleChanged(title: String?) { // com.bytedance.ee.bear.contract.DocEventListener
                    val traceId = this@RenvilixOpenFileReporter.traceId
                    if (traceId != null) {
                        // A title change is taken as the end of rendering in both modes.
                        if (this@RenvilixOpenFileReporter.isDocMode) {
                            RenvilixOpenFileReportMainMonitor.reportDocxEndRender(traceId, System.currentTimeMillis())
                        } else {
                            RenvilixOpenFileReportHelper.reportEndRender(traceId, System.currentTimeMillis())
                        }
                    }
                }

                override fun onUrlChanged(url: String?) { // com.bytedance.ee.bear.contract.DocEventListener
                }

                override fun onDestroy() { // com.bytedance.ee.bear.contract.DocEventListener
                }
            }
            this.loadListener = listener
            it.addDocEventListener(listener)
        }
        // In doc mode the id comes from the document, and a null or empty value leaves traceId
        // unchanged. The strategy is always Main, and no consumer is registered and no open-start
        // report is sent.
        if (this.isDocMode) {
            val docViewModel = this.document
            val existTraceId = docViewModel?.let { DocumentTraceIds.getDocumentTraceId(it) }
            BearLogger.info("RenvilixStatistic", "ReportFileHandler existTraceId=$existTraceId this=$this")
            if (!(existTraceId == null || existTraceId.isEmpty())) {
                this.traceId = existTraceId
            }
            this.reportStrategy = ReportStrategyFactory.createStrategy(OpenType.Main)
            return
        }
        // Reuse a trace already started for this host, if any
        val trace = RenvilixOpenFileTracer.findTrace(documentPresenter)
        // A found trace supplies both the id and the strategy (its proxy), which skips trace
        // creation and the open-start report.
        if (trace != null) {
            this.traceId = trace.traceId
            this.reportStrategy = trace.proxy
            return
        }
        val traceId2 = StatisticFactory.createTraceId(this.statisticService)
        this.traceId = traceId2
        // The new id is also stored on the document under OPEN_FILE_TRACE_ID.
        this.document?.setExtraData("OPEN_FILE_TRACE_ID", traceId2)
        val bearUrl = this.document?.getBearUrl()
        // A share-record URL takes priority, so a FAST_ADD document opened from a share-record URL
        // is reported as ShareRecord. Any document that is neither falls back to Main.
        val openType = if (UrlUtils2.isShareRecordUrl(bearUrl)) {
            OpenType.ShareRecord
        } else {
            val document = this.document
            if (document != null && document.isType(DocType2.FAST_ADD)) {
                OpenType.FastAdd
            } else {
                OpenType.Main
            }
        }
        this.reportStrategy = ReportStrategyFactory.createStrategy(openType)
        // The non-null assertion holds because createStrategy always returns an instance.
        val consumer = this.reportStrategy!!.statistic
        val originBearUrl = documentPresenter?.getMetadata()?.originBearUrl
        // The wiki module tag is added only when the original URL is a wiki URL and the consumer
        // is an OpenFileConsumer.
        if (UrlUtils2.isWikiUrl(originBearUrl) && consumer is OpenFileConsumer) {
            consumer.addExtra("module", "wiki")
        }
        // The consumer is registered under the new trace id before the open-start report is sent.
        this.statisticService.addNormalConsumer(traceId2, consumer)
        val startOpen = this.contractService.readStorage("start_open", "start_time")
        // toLongOrNull gives null for a missing or non-numeric stored start time, for example
        // "abc", while "1500" becomes 1500.
        RenvilixOpenFileReportHelper.reportOpenStart(traceId2, if (startOpen != null) startOpen.toLongOrNull() else null, bearUrl, openType)
    }

    override fun report(reportModel: RenvilixReportPlugin.ReportModel) {
        // The trailing space in "doc " keeps the log text separated from the event name.
        val modeTag = if (this.isDocMode) "doc " else ""
        BearLogger.info("RenvilixStatistic", "ReportFileHandler handle $modeTag${reportModel.event} ${reportModel.extra}")
        val originToken = this.document?.originBearUrl?.token
        // A mismatch is only logged and, when a trace exists, sent as a token_not_match warning.
        // The model is still passed to the strategy, and two null tokens count as matching.
        if (reportModel.token != originToken) {
            StatisticLogger.logInfo("ReportFileHandler", "token not match ${reportModel.event} " + StringUtils2.toDisplayString(originToken) + " " + StringUtils2.toDisplayString(reportModel.token))
            val traceId = this.traceId
            if (traceId != null) {
                PerformanceWarningReporter.reportWarning(this.statisticService, traceId, "token_not_match", mapOf("event" to reportModel.event))
            }
        }
        this.reportStrategy?.handleReport(this, reportModel)
    }
}
