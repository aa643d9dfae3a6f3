/*
 * Tells whether a search list entry is a non-result row by type checks alone: true for
 * placeholder, more, feedback and footer info or their subclasses, false for any other info.
 */
package search.ui.empty

import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchFeedbackInfo
import com.ss.android.lark.search.dto.info.SearchFooter
import com.ss.android.lark.search.dto.info.SearchMoreInfo
import com.ss.android.lark.search.dto.info.SearchPlaceholderInfo

/**
 * 非结果类 item 类型判断
 */
object SearchItemTypes {

    fun isNonResultInfo(info: SearchBaseInfo): Boolean {
        return info is SearchPlaceholderInfo
            || info is SearchMoreInfo
            || info is SearchFeedbackInfo
            || info is SearchFooter
    }
}
