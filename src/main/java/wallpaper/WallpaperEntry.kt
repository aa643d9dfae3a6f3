/*
 * Pairs a wallpaper id with its WallpaperState, both returned from getObjects.
 */
package wallpaper

import params.ParamsBase

class WallpaperEntry(
    val wallpaperId: Int,
    val state: WallpaperState,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(wallpaperId, state)
    }
}
