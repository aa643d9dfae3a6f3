/*
 * Pairs an extra info summary, built from an empty mutable list, with a count.
 */
package searchui

import com.ss.android.lark.search.dto.info.ExtraInfoSummary

class ExtraInfoHolder {
    var extraInfo: ExtraInfoSummary = ExtraInfoSummary(mutableListOf())
    var count: Int = 0
}
