/*
 * Sealed row types of the wallpaper home list; Wallpaper wraps one display item.
 */
package com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home

import wallpaper.WallpaperDisplayItem

/** A row of the hardware wallpaper home list. */
sealed class WallpaperHomeItem {
    /** One wallpaper tile. */
    data class Wallpaper(val wallpaper: WallpaperDisplayItem) : WallpaperHomeItem() {
        /**
         * Read through on each access, so it always matches the wrapped item.
         */
        val wallpaperId: Int
            get() = wallpaper.wallpaperId
    }
}
