package search.capsule

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.general.search.capsule.data.CapsuleDataInfo
import com.ss.android.lark.pb.searches.SearchTabName
import com.ss.android.lark.pb.usearch.ResetRecommendFilterCountResponse

/**
 * 重置 capsule 及 filter 条件数据
 */
class CapsuleFilterState(
    var tab: SearchTabName = SearchTabName.UNKNOWN_TAB,
    /**
     * 查询词
     */
    var query:String? = null,
    /**
     * 被重置后的 capsule 信息
     */
    var capsule: CapsuleDataInfo? = null,
    /**
     * 被重置后的 capsule 计数状态
     */
    var resetCount:ResetRecommendFilterCountResponse.ResetCountState? = null,
    /**
     * 错误信息
     */
    var error: ErrorResult? = null
)
