/*
 * Orders the hardware's wallpaper items with custom ones first and picks which one is shown as
 * current. buildSelection sorts the items, keeps the device's current id when an item has it and
 * otherwise falls back to the first sorted item. It logs any order or missing-id problem under the
 * traceId. getWallpapers is buildSelection followed by the selection's display mapping.
 */
package wallpaper

import logging4.MinutesLogger
import params.ParamsBase

class HardwareWallpaperSnapshot(
    private val currentWallpaperId: Int,
    val items: List<WallpaperItem>,
) : ParamsBase() {
    fun getWallpapers(traceId: String): List<WallpaperDisplayItem> {
        return buildSelection(traceId).wallpapers
    }

    fun buildSelection(traceId: String): WallpaperSelection {
        val sortedItems = items.sortCustomFirst(traceId)
        // With no items there is nothing to fall back to, so the given id is kept unchanged and
        // nothing is logged.
        if (sortedItems.isEmpty()) {
            return WallpaperSelection(
                currentWallpaperId = currentWallpaperId,
                items = emptyList(),
            )
        }

        val hasCurrentWallpaper = sortedItems.any {
            it.wallpaperId == currentWallpaperId
        }
        // When the device's id is absent, the first sorted item becomes current; e.g. id 9 with
        // sorted ids [4, 7] gives 4.
        val initialCurrentWallpaperId = if (hasCurrentWallpaper) {
            currentWallpaperId
        } else {
            sortedItems.first().wallpaperId
        }

        if (!hasCurrentWallpaper) {
            MinutesLogger.error(
                minutesTag = "MmWallpaperHardwareSnapshot",
                message =
                    "[$traceId] hardware current missing from items, currentWallpaperId=$currentWallpaperId, initialDisplayCurrentId=$initialCurrentWallpaperId"
            )
        }

        return WallpaperSelection(
            currentWallpaperId = initialCurrentWallpaperId,
            items = sortedItems,
        )
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(currentWallpaperId, items)
    }

    companion object {
        private fun List<WallpaperItem>.sortCustomFirst(traceId: String): List<WallpaperItem> {
            // First item with custom set that comes after an item without it
            var nonCustomSeen = false
            // The predicate sets the flag on each non-custom item and matches only a custom item
            // seen after one; when nothing matches, the list is already ordered and is returned as
            // is.
            val invalidItem = this.firstOrNull {
                if (!it.custom) {
                    nonCustomSeen = true
                    false
                } else {
                    nonCustomSeen
                }
            } ?: return this

            MinutesLogger.error(
                minutesTag = "MmWallpaperHardwareSnapshot",
                message =
                    "[$traceId] invalid hardware wallpaper order, official wallpaper after custom, wallpaperId=${invalidItem.wallpaperId}",
            )
            // Two filters keep relative order inside each group: custom flags [A true, B false, C
            // true] become [A, C, B].
            return filter { it.custom } + filter { !it.custom }
        }

        fun List<WallpaperDisplayItem>.sortWallpapersCustomFirst(
            traceId: String,
        ): List<WallpaperDisplayItem> {
            // First official item that comes after a non-official one
            var nonOfficialSeen = false
            // Same check as sortCustomFirst but on display items, moving isOfficial items to the
            // front and returning the list untouched when already ordered.
            val invalidItem = this.firstOrNull {
                if (!it.isOfficial) {
                    nonOfficialSeen = true
                    false
                } else {
                    nonOfficialSeen
                }
            } ?: return this

            MinutesLogger.error(
                minutesTag = "MmWallpaperHardwareSnapshot",
                message =
                    "[$traceId] invalid wallpaper order, official wallpaper after custom, wallpaperId=${invalidItem.wallpaperId}",
            )
            return filter { it.isOfficial } + filter { !it.isOfficial }
        }
    }
}
