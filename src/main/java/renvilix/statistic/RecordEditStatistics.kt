/*
 * Records stage points for a record item view edit trace through the injected TraceManager, with
 * RecordCellEditConsumer attached to interpret them. Callers start a trace, keep the returned id
 * and pass it to each stage hook; hooks given a null id record nothing. Ids whose record data
 * request has finished wait in a stack until a render-finished call closes the newest one.
 */
package renvilix.statistic

import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.createTrace
import org.koin.java.KoinJavaComponent
import java.io.Serializable
import java.util.LinkedList

object RecordEditStatistics {
    private val serviceLazy = KoinJavaComponent.inject<TraceManager>(TraceManager::class.java)
    private val service
        get() = serviceLazy.value
    /**
     * Used as a stack: push and poll both work at the head, so pushing A then B makes the next
     * render finish close B first.
     */
    private val pendingIds = LinkedList<String>()
    private val eventNameMap = mapOf(
        "update_record_apply_succeed" to "BASE_ITEM_VIEW_EDIT_JSSDK_SET_RECORD",
        "update_record_get_cards_succeed" to "BASE_ITEM_VIEW_EDIT_JSSDK_GEN_CARDS_DATA"
    )

    @JvmStatic
    fun startRecordEditTrace(): String {
        val traceId = service.createTrace()
        service.addNormalConsumer(traceId, RecordCellEditConsumer())
        return traceId
    }

    @JvmStatic
    fun clearPending() = pendingIds.clear()

    private fun addPoint(id: String?, name: String, time: Long = System.currentTimeMillis()) {
        id?.let {
            service.addNormalPoint(it, RenvilixStatisticEventModel.NormalPointModel.createPoint(name, time))
        }
    }

    fun addTraceExtras(id: String?, params: HashMap<String, Serializable>) {
        id?.let {
            params.forEach { (k, v) ->
                v?.let { service.addTraceExtra(id, k, v) }
            }
        }
    }

    @JvmStatic
    fun onReceiveUpdate(id: String?) {
        addPoint(id, "BASE_ITEM_VIEW_EDIT_RECEIVE_UPDATE")
    }

    @JvmStatic
    fun onRenderFinish() {
        // With nothing pending, a render touches no trace.
        if (pendingIds.isEmpty()) return
        //标识这次已经渲染完成了，更新数据渲染时长就不统计时长了
        val id = pendingIds.poll()
        addPoint(id, "BASE_ITEM_VIEW_EDIT_RENDER_UI_FINISH")
        service.stopTrace(id, true)
    }

    @JvmStatic
    fun onRequestRecordDataFinish(id: String?) {
        id?.also { pendingIds.push(it) }
        addPoint(id, "BASE_ITEM_VIEW_EDIT_REQUEST_RECORD_DATA_FINISH")

    }

    @JvmStatic
    fun onRequestRecordDataStart(id: String?) {
        addPoint(id, "BASE_ITEM_VIEW_EDIT_REQUEST_RECORD_DATA_START")
    }

    @JvmStatic
    fun onRequestTableDataStart(id: String?) {
        addPoint(id, "BASE_ITEM_VIEW_EDIT_REQUEST_TABLE_DATA_START")
    }

    @JvmStatic
    fun onItemViewEditStart(id: String?) {
        // Uses an init point rather than a regular point, under the same name
        // RecordCellEditConsumer treats as its start stage.
        id?.let {
            service.addNormalPoint(
                it,
                RenvilixStatisticEventModel.NormalPointModel.createInitPoint(
                    System.currentTimeMillis(), "BASE_ITEM_VIEW_EDIT_START"
                )
            )
        }
    }

    @JvmStatic
    fun reportUpdateDurations(id: String?, data: Map<String, Long?>) {
        // Only keys present with a non-null time produce a point, stamped with that supplied time
        // instead of the current clock; keys in data that are not in the map are ignored.
        eventNameMap.forEach {
            data[it.key]?.also { time ->
                addPoint(id, it.value, time)
            }
        }
    }
}
