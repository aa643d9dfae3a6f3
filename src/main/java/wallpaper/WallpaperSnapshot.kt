/*
 * Captures a wallpaper's device-side files, render parameters, id and theme as a ParamsBase whose
 * value array holds those four in order.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperTheme
import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType
import model.ParamsBase

class WallpaperSnapshot(
    val source: HardwarePath,
    val renderParams: RenderParams,
    val wallpaperId: Long,
    val theme: MmHardwareWallpaperTheme,
) : ParamsBase() {

    /**
     * Derived on each read from the source variant: a Static source reports Static and a Dynamic
     * source reports Dynamic.
     */
    val type: MmHardwareWallpaperType
        get() = when (source) {
            is HardwarePath.Static -> MmHardwareWallpaperType.Static
            is HardwarePath.Dynamic -> MmHardwareWallpaperType.Dynamic
        }

    override fun getObjects(): Array<Any> {
        return arrayOf(source, renderParams, wallpaperId, theme)
    }

}
