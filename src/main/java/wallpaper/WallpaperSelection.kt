/*
 * Turns sorted hardware items and the chosen current id into display entries, built fresh on each
 * read of wallpapers, while getObjects returns the id and raw items.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType
import params.ParamsBase

class WallpaperSelection(
    private val currentWallpaperId: Int,
    private val items: List<WallpaperItem>,
) : ParamsBase() {
    val wallpapers: List<WallpaperDisplayItem>
        get() {
            // Each entry is Static and copies custom into isOfficial, and every item whose id
            // equals currentWallpaperId is marked current.
            return items.mapIndexed { _, wallpaper ->
                WallpaperDisplayItem(
                    wallpaperId = wallpaper.wallpaperId,
                    type = MmHardwareWallpaperType.Static,
                    isOfficial = wallpaper.custom,
                    isCurrent = wallpaper.wallpaperId == currentWallpaperId,
                    theme = wallpaper.theme,
                )
            }
        }

    override fun getObjects(): Array<Any> {
        return arrayOf(currentWallpaperId, items)
    }
}
