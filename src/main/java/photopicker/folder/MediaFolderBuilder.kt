/*
 * Derives per-tab previews and counts from one item list, keyed in the order the tabs are given.
 * The ALL tab takes every item, and each other tab keeps only items whose type equals the tab's
 * mapped media type.
 */
package photopicker.folder

import com.valreria.photopicker.v2.impl.model.MediaTab

/** Media items per tab, each list cut to at most [maxItems]. */
fun buildMediaItemsByTab(
    allItems: List<MediaItem>,
    tabs: List<MediaTab>,
    maxItems: Int,
): Map<MediaTab, List<MediaItem>> {
    // A repeated tab overwrites its earlier value but keeps its first position.
    val result = LinkedHashMap<MediaTab, List<MediaItem>>()
    for (tab in tabs) {
        if (tab == MediaTab.ALL) {
            // With 5 items and maxItems 3 this keeps the first three; a negative maxItems throws.
            result.put(tab, allItems.subList(0, minOf(allItems.size, maxItems)))
        } else {
            val mediaType = tab.toMediaType()
            val filteredItems = allItems.filter { it.type == mediaType }
            result.put(tab, filteredItems.subList(0, minOf(filteredItems.size, maxItems)))
        }
    }
    return result
}

/** Number of media items per tab. */
fun buildMediaCountByTab(
    allItems: List<MediaItem>,
    tabs: List<MediaTab>,
): Map<MediaTab, Int> {
    val result = LinkedHashMap<MediaTab, Int>()
    for (tab in tabs) {
        if (tab == MediaTab.ALL) {
            result.put(tab, allItems.size)
        } else {
            val mediaType = tab.toMediaType()
            result.put(tab, allItems.filter { it.type == mediaType }.size)
        }
    }
    return result
}
