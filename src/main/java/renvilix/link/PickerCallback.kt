/*
 * Lets picker panels report load-more, query, check, refresh and dismiss events to their owner,
 * and query it for record and load state.
 */
package renvilix.link

import linkfield.LinkFieldInfo

interface PickerCallback {
    fun onLoadMore()

    fun onQueryChanged(query: String)

    fun onRecordChecked(recordId: String, isChecked: Boolean)

    fun onRefresh()

    fun hasRecord(recordId: String): Boolean

    fun onDismiss()

    fun getLoadState(): LinkFieldInfo

    fun canLoadMore(): Boolean

    fun addRecord(content: String): Boolean

}
