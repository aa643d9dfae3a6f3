/*
 * Holds one wallpaper as reported by the hardware, with its id, whether it is custom, and its
 * theme, all returned from getObjects.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperTheme
import params.ParamsBase

class WallpaperItem(
    val wallpaperId: Int,
    val custom: Boolean,
    val theme: MmHardwareWallpaperTheme,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(wallpaperId, custom, theme)
    }
}
