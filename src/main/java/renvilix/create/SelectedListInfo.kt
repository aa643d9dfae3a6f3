/*
 * Mutable record of a selected list: its type, an optional name and an optional token-name pair.
 */
package renvilix.create

import com.bytedance.ee.bear.workspace.HomepageListType

public data class SelectedListInfo(
    var type: HomepageListType,
    var name: String?,
    var value: TokenNamePair?
)
