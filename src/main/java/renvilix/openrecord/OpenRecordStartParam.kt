/*
 * Carries the flags and timing that OpenRecordTracker.addStartEvent turns into open_type,
 * is_ready, table_type, is_merge_data and prefetch_meta extras when an open-record trace starts;
 * isShowNormalCard overrides tableType with the card type.
 */
package renvilix.openrecord

import android.util.Pair
import com.bytedance.ee.bear.renvilix.card.model.enums.ETableType

data class OpenRecordStartParam(
        /**
         * 以普通card打开的文件
         */
        val isShowNormalCard: Boolean,

        /**
         * 是否为分享过来的 record
         */
        val isShowInRecord: Boolean,

        /**
         * 是否为 base add
         */
        val isBaseAdd: Boolean,

        /**
         * 是否已经准备好了
         */
        val isReady: Boolean,
        /**
         * 表类型
         */
        val tableType: ETableType?,
        /**
         * 合并 meta 数据的起止时间，为空表示未合并
         */
        val mergeDataTimes: Pair<Long, Long>?
)
