package renvilix.openrecord

import com.bytedance.ee.bear.renvilix.statistic.common.layoutdraw.RenvilixListItemDrawTimeConsumer

/**
 * 用来统计 record cell 绘制各个阶段的耗时
 * trigger point 是 OPEN_RECORD_CELL_LIST
 * scene 是 base_mobile_performance_record_cell
 */
class RecordCellConsumer : RenvilixListItemDrawTimeConsumer() {


    /**
     * Report scene name; the trigger below must match the name OpenRecordTracker reports cell list
     * draw under.
     */
    override val reportPointName: String
        get() = "base_mobile_performance_record_cell"
    override val triggerPointName: String
        get() = "OPEN_RECORD_CELL_LIST"
    override val tag: String
        get() = "RenvilixRecordCellConsumer"
}
