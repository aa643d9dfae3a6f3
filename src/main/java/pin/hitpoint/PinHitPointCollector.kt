/*
 * Collects the pins to report for the sidebar and sends them as one event: addPin turns each PinVO
 * except ADD-type ones into a PinDataHitPoint keyed by its id, and report serializes the collected
 * entries with Gson into a JSON list under "top_list" for
 * NewStructPinHitPoint.reportSidebarTopCardView. addPin and report return the collector so calls
 * can chain. report does not empty the map, so clear is what separates one round of collection
 * from the next.
 */
package pin.hitpoint

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.NewStructPinHitPoint
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinVO

/**
 * @Description : Pin 埋点收集器
 **/
class PinHitPointCollector {

    private val pinsById = HashMap<Long, PinDataHitPoint>()

    fun clear() {
        pinsById.clear()
    }

    fun addPin(vo: PinVO): PinHitPointCollector {
        if (vo.pinType == PinType.ADD) {
            // ADD 类型的 Pin 不上报
            return this
        }

        val p = PinDataHitPoint.fromPinVO(vo)
        // Keyed by pinId, so adding a pin with an id already present replaces the earlier entry
        // and each id appears at most once in a report.
        pinsById[p.topId] = p
        return this
    }

    fun report(): PinHitPointCollector {
        // Copying the values into a list makes Gson write a JSON array; HashMap gives no fixed
        // order, so the order of entries in top_list is unspecified.
        val values = ArrayList(pinsById.values)
        NewStructPinHitPoint
            .reportSidebarTopCardView(mapOf("top_list" to Gson().toJson(values)))
        return this
    }

    /**
     * JSONField names are fastjson annotations; SerializedName gives the same names to Gson, which
     * report serializes with.
     */
    class PinDataHitPoint(
        @JSONField(name = "top_id")
        @field:SerializedName("top_id")
        val topId: Long,
        @JSONField(name = "top_type")
        @field:SerializedName("top_type")
        private val topType: String,
        @JSONField(name = "url_type")
        @field:SerializedName("url_type")
        private val urlType: String
    ) {
        companion object {
            fun fromPinVO(vo: PinVO): PinDataHitPoint {
                // A link whose urlInfo.isDoc is true gets url_type "doc"; any other link gets an
                // empty url_type.
                return PinDataHitPoint(
                    vo.pinId,
                    NewStructPinHitPoint.getTopTypeName(vo),
                    if (vo.pinData.urlInfo.isDoc) {
                        "doc"
                    } else {
                        ""
                    }
                )
            }
        }

        /**
         * Equality compares all three fields, while the collector's map dedups on topId alone.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PinDataHitPoint) return false

            if (topId != other.topId) return false
            if (topType != other.topType) return false
            if (urlType != other.urlType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = topId.hashCode()
            result = 31 * result + topType.hashCode()
            result = 31 * result + urlType.hashCode()
            return result
        }

        override fun toString(): String {
            return "PinDataHitPoint(id=$topId, type=$topType, urlType=$urlType)"
        }
    }
}
