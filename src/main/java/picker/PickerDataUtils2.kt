/*
 * Helpers for the picker: one sorts error codes into a special group, and one appends a fresh page
 * of search results to the list already shown. The merge logs both id lists before merging and
 * keeps no state between calls.
 */
package picker

import com.ss.android.lark.log.Log
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchLoadingFooterInfo
import app.report7.ModuleLogger

object PickerDataUtils2 {
  /**
   * Returns true for exactly four codes; a null code matches none of them and gives false.
   */
  fun isSpecialErrorCode(code: Int?): Boolean {
    return code == 100012
      || code == 100052
      || code == 100053
      || code == 100054
  }

  /**
   * Drops every loading footer from the old list, then appends only the new items whose id is
   * absent from it; for example, old [A, footer] plus new [A, B] gives [A, B]. Repeated ids inside
   * newData itself are kept.
   */
  fun mergeSearchResults(
    oldData: List<SearchBaseInfo>,
    newData: List<SearchBaseInfo>
  ): List<SearchBaseInfo> {
    // 移除 LoadingFooter
    val oldData = oldData.filter { it !is SearchLoadingFooterInfo }.toMutableList()

    val oldDataIds = oldData.map { it.id }
    val newDataIds = newData.map { it.id }
    val message = "old: $oldDataIds , new: $newDataIds"
    ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerDataUtils", "24")
    Log.i("PickerDataUtils", message)

    // The lookup uses the footer-free old ids, so a new item is never dropped just because its id
    // matches a footer's id.
    val filterNewData = newData.filter { !oldDataIds.contains(it.id) }
    oldData.addAll(filterNewData)
    return oldData
  }
}
