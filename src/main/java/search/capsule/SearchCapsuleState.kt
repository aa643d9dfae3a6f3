package search.capsule

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.general.search.capsule.data.CapsuleDataInfo
import com.ss.android.lark.pb.searches.SearchTabName

/**
 * 搜索胶囊底纹数据请求回调
 */
class SearchCapsuleState(
    /**
     * 搜索场景 tab
     */
    var tab: SearchTabName = SearchTabName.UNKNOWN_TAB,
    /**
     * 查询词
     */
    var keyword: String = "",
    var capsules: List<CapsuleDataInfo> = arrayListOf(),
    /**
     * 输入框文案
     */
    var subtitle: String = "",
    /**
     * 搜索会话id
     */
    var sessionId: String? = null,
    /**
     * 错误
     */
    var error: ErrorResult? = null
)
