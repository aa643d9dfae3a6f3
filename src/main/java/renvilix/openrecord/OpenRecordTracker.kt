/*
 * Gives callers one static entry per open-record milestone. Each entry builds a NormalPointModel
 * named after that milestone and adds it, or extra key-value data, to the trace identified by
 * traceId through a TraceManager resolved from Koin. The point names are the ones
 * OpenRecordConsumer switches on, so a name changed here falls into its ignored branch. A trace
 * begins with addStartEvent, whose OPEN_RECORD_START point stamps the base for durations, and ends
 * through addTtuEvent, addFailEvent or addCloseEvent; stopTrace3 stops it.
 */
package renvilix.openrecord

import renvilix.card.CardItem2
import com.bytedance.ee.bear.renvilix.card.model.enums.ETableType
import com.bytedance.ee.bear.renvilix.statistic.RenvilixStatisticEventModel.NormalPointModel
import com.bytedance.ee.bear.renvilix.statistic.TraceManager
import com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw.RenvilixListItemDrawTimeView
import com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw.DrawTimeReporter
import org.koin.java.KoinJavaComponent

object OpenRecordTracker {
    /**
     * Because inject is a lazy delegate, the TraceManager is looked up from Koin on first use, not
     * when the object loads.
     */
    private val service: TraceManager by KoinJavaComponent.inject(TraceManager::class.java)


    @JvmStatic
    fun addTableTypeTrace(traceId: String, tableType: ETableType?) {
        // Unlike addFetchDataEnd, this goes through appendTraceExtraIfNotExist for table_type; a
        // null tableType passes a null value.
        service.appendTraceExtraIfNotExist(traceId, "table_type", tableType?.value)
    }

    /**
     * 表格初始化完成
     */
    @JvmStatic
    fun recordCellListStart(traceId: String, param: RenvilixListItemDrawTimeView.DrawTimeParam) {
        // OPEN_RECORD_CELL_LIST is the trigger name that both RecordCellConsumer and
        // OpenRecordConsumer.processTraceEnd react to.
        DrawTimeReporter.reportDrawTime(traceId, param, "OPEN_RECORD_CELL_LIST")
    }

    /**
     * 表格列表停止绘制
     */
    @JvmStatic
    fun stopCellListDraw(traceId: String) {
        DrawTimeReporter.reportEvent(traceId, "OPEN_RECORD_CELL_LIST")
    }

    /**
     * 文件关闭的事件
     */
    @JvmStatic
    fun addCloseEvent(traceId: String, time: Long) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_CLOSE", time)
        service.addNormalPoint(traceId, model)
    }

    /**
     * 数据已经从后台拉到本地
     */
    @JvmStatic
    fun addFetchDataEnd(traceId: String, card: CardItem2?) {
        service.addTraceExtra(traceId, "table_type", card?.tableType?.value)
        // The point is timestamped with the current clock here, not with a caller-supplied time as
        // the other events are.
        val model = NormalPointModel.createPoint("OPEN_RECORD_FETCH_DATA_END", System.currentTimeMillis())
        service.addNormalPoint(traceId, model)
    }

    /**
     * 数据已经展示在界面上
     */
    @JvmStatic
    fun addTableShowing(traceId: String, time: Long) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_NOTIFY_TABLE_SHOWING", time)
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addTableShowingSecond(traceId: String, time: Long) {
        // Emits the same point name as addTableShowing, so the consumer stamps and reports it the
        // same way each time it arrives.
        val model = NormalPointModel.createPoint("OPEN_RECORD_NOTIFY_TABLE_SHOWING", time)
        service.addNormalPoint(traceId, model)
    }

    /**
     * 出错点
     */
    @JvmStatic
    fun addFailEvent(traceId: String, time: Long, msg: String?) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_FAIL", time)
        if (msg != null) {
            model.addExtra("reason", msg)
        }
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addSetRecordEvent(traceId: String, time: Long) {
        // OpenRecordConsumer counts each call, but stamps and reports only the first.
        val model = NormalPointModel.createPoint("OPEN_RECORD_SET_RECORD", time, false)
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addShowFragmentEvent(traceId: String, time: Long, tableType: ETableType?) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_SHOW_FRAGMENT", time)
        if (tableType != null) {
            model.addExtra("table_type", tableType.value)
        }
        service.addNormalPoint(traceId, model)
    }

    /**
     * 开启文件流程
     */
    @JvmStatic
    fun addStartEvent(traceId: String, time: Long, param: OpenRecordStartParam): NormalPointModel {
        // createInitPoint takes the time before the name, the reverse of createPoint.
        val model = NormalPointModel.createInitPoint(time, "OPEN_RECORD_START")
        val t = param.mergeDataTimes
        if (t != null) {
            // A null begin or end is recorded as 0.
            model.addExtra("prefetch_meta_begin", t.first ?: 0)
            model.addExtra("prefetch_meta_end", t.second ?: 0)
        }
        // The order sets precedence: a shared record wins over base add, so isShowInRecord=true
        // with isBaseAdd=true gives share_record, and both false gives main.
        val openType = when {
            param.isShowInRecord -> "share_record"
            param.isBaseAdd -> "base_add"
            else -> "main"
        }
        service.addTraceExtra(traceId, "open_type", openType)
        service.addTraceExtra(traceId, "is_ready", param.isReady)
        // isShowNormalCard forces the card type even when tableType is set; otherwise a null
        // tableType records a null value.
        service.addTraceExtra(traceId, "table_type",
                if (param.isShowNormalCard) ETableType.CARD.value else param.tableType?.value)
        service.addTraceExtra(traceId, "is_merge_data", param.mergeDataTimes != null)
        // The extras are attached to the trace before the start point is added, and the point is
        // returned to the caller.
        service.addNormalPoint(traceId, model)
        return model
    }

    @JvmStatic
    fun addTtuEvent(traceId: String, time: Long) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_TTU", time)
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addTtuDataChangedEvent(traceId: String, time: Long) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_TTU_NOTIFY_DATA_CHANGED", time)
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addTtvEvent(traceId: String, time: Long, extras: Map<String, Any>?) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_TTV", time)
        // The caller's extras map, possibly null, is handed to addExtras as is.
        model.addExtras(extras)
        service.addNormalPoint(traceId, model)
    }

    @JvmStatic
    fun addTtvDataChangedEvent(traceId: String, time: Long) {
        val model = NormalPointModel.createPoint("OPEN_RECORD_TTV_NOTIFY_DATA_CHANGED", time, false)
        service.addNormalPoint(traceId, model)
    }

    /**
     * 停止跟踪
     */
    @JvmStatic
    fun stopTrace3(traceId: String) {
        service.stopTrace(traceId, true)
    }
}
