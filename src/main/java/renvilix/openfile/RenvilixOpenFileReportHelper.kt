/*
 * Builds named trace points for each step of opening a file and hands them to the TraceManager
 * under a trace id, where OpenFileConsumer turns them into stage data. Each method creates one
 * point, may attach point extras or trace-level extras, then adds the point. reportOpenStart
 * creates the init point and sets the trace extras from, subFrom, file_id and open_type.
 * stopTrace2 stops the trace. Where a timestamp parameter is nullable, a null falls back to the
 * current time.
 */
package renvilix.openfile

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticConstant.OpenFile.OpenType
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.util.algorithm.StringUtils2
import org.koin.java.KoinJavaComponent
import java.io.Serializable

object RenvilixOpenFileReportHelper {

    private const val TAG = "RenvilixOpenFileReportHelper"

    /**
     * The TraceManager is resolved from Koin lazily, on the first use of reporter rather than when
     * the object loads.
     */
    private val reporterLazy = KoinJavaComponent.inject<TraceManager>(TraceManager::class.java)

    private val reporter: TraceManager
        get() = reporterLazy.value


    @JvmStatic
    fun addEndStageExtra(traceId: String, key: String, value: Serializable) {
        // Uses the current time; the consumer copies each extra of this point into its report
        // parameters.
        val model = NormalPointModel.createPoint("POINT_ADD_END_STAGE_EXTRA", System.currentTimeMillis(), false)
        model.addExtra(key, value)
        reporter.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun getOpenFileTraceId(docViewModel: DocViewModel?):String?{
        val docExtra = docViewModel?.docExtra?.value
        return docExtra?.get("OPEN_FILE_TRACE_ID") as String?
    }

    @JvmStatic
    fun reportBridgeReady(traceId:String, hasIntercept: Boolean, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_BRIDGE_IS_READY", timestamp, false)
        // hasIntercept is stored as a trace-level extra before the point is added.
        reporter.addTraceExtra(traceId, "hasIntercept", hasIntercept)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportCreateUiEnd(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_CREATE_UI_END", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportCreateUiStart(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_CREATE_UI_START", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportEndRender(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_END_RENDER", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportMidStageCost(traceId:String, stageName:String, timestamp:Long){
        val model = NormalPointModel.createPoint("POINT_MID_STAGE_COST", timestamp, false)
        // The extra maps the stage name to the timestamp itself, and the consumer passes each such
        // entry to addStageCost.
        model.addExtras(mapOf(stageName to timestamp))
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportNativeLoadCost(traceId:String, stageName:String, timestamp:Long){
        val model = NormalPointModel.createPoint("POINT_NATIVE_LOAD_COST", timestamp, false)
        // The consumer holds these until the SDK cost point or TTU, either of which folds them
        // into SDK_COST.
        model.addExtras(mapOf(stageName to timestamp))
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportReceiveData(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("RENVILIX_NATIVE_VIEW_RECEIVE_DATA", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportRenderStart(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("RENVILIX_NATIVE_VIEW_RENDER_START", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportOldRenderSuccess(traceId:String, timestamp:Long, extra: Map<String, Any>?){
        val model = NormalPointModel.createPoint("OPEN_FILE_OLD_RENDER_SUCCESS", timestamp)
        model.addExtras(extra)
        reporter.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun reportFail(traceId:String, timestamp:Long?, extra: Map<String, Any>?){
        // A null timestamp is replaced by the current time.
        val model = NormalPointModel.createPoint("OPEN_FILE_FAIL", timestamp?:System.currentTimeMillis())
        model.addExtras(extra)
        reporter.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun reportClientVarsLoaded(traceId:String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_AFTER_CLIENTVARS_LOADED_AND_SWITCH", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportOpenStart(traceId: String, timestamp:Long?, url: BearUrl?, type: OpenType){
        val model = NormalPointModel.createInitPoint(
            timestamp ?: System.currentTimeMillis(),
            "OPEN_FILE_START"
        )
        // time_from_native is 1 when no timestamp was given and the current time was used,
        // otherwise 0.
        model.addExtra("time_from_native", if(timestamp==null) 1 else 0)
        reporter.addTraceExtra(traceId, "from", url?.from)
        reporter.addTraceExtra(traceId, "subFrom", url?.subFrom)
        // The file id is stored encoded by StringUtils2.encode rather than raw.
        reporter.addTraceExtra(traceId, "file_id", StringUtils2.encode(url?.fileId))
        reporter.addTraceExtra(traceId, "open_type", type.value)
        reporter.addNormalPoint(traceId, model)
    }


    fun reportTtu(traceId: String, timestamp:Long, apply: ((model:NormalPointModel)->Unit)?=null){
        val model = NormalPointModel.createPoint("OPEN_FILE_TTU", timestamp)
        apply?.invoke(model)
        reporter.addNormalPoint(traceId, model)
    }

    /**
     * The consumer counts only the first TTV point per trace.
     */
    fun reportTtv(traceId: String, timestamp:Long, apply: ((model:NormalPointModel)->Unit)?=null){
        val model = NormalPointModel.createPoint("OPEN_FILE_TTV", timestamp)
        apply?.invoke(model)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportSdkLoadCost(traceId: String, timestamp:Long, costExtra: Map<String, Any>?){
        // Receiving this point makes the consumer merge the held native costs into SDK_COST,
        // instead of using them alone at TTU.
        val model = NormalPointModel.createPoint("POINT_SDK_LOAD_COST", timestamp, false)
        model.addExtras(costExtra)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportStartRender(traceId: String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_START_RENDER", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportTemplatePreloadEnd(traceId: String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_TEMPLATE_PRELOAD_END", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun reportTemplatePreloadStart(traceId: String, timestamp:Long){
        val model = NormalPointModel.createPoint("OPEN_FILE_TEMPLATE_PRELOAD_START", timestamp)
        reporter.addNormalPoint(traceId, model)
    }
    @JvmStatic
    fun stopTrace2(traceId: String) {
        reporter.stopTrace(traceId, true)
    }

    fun reportCancel(traceId: String, timestamp:Long?, reason: String?) {
        val model = NormalPointModel.createPoint("OPEN_FILE_CANCEL", timestamp?:System.currentTimeMillis())
        // reason is added only when non-null, and the consumer reports this point as a CANCEL end.
        reason?.let { model.addExtra("reason", it) }
        reporter.addNormalPoint(traceId, model)
    }
}
