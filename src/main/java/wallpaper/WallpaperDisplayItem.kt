/*
 * Describes one wallpaper as shown in a list: its id, type, flags, theme, optional server snapshot
 * and render cache state. Its two path properties read files only when that state is Ready,
 * choosing which cloud file to show from the CloudPath variant.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperTheme
import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType

data class WallpaperDisplayItem(
    val wallpaperId: Int,
    val type: MmHardwareWallpaperType,
    val isOfficial: Boolean,
    val isCurrent: Boolean,
    val theme: MmHardwareWallpaperTheme = ImageTypes.defaultTheme,
    val serverSnapshot: WallpaperServerSnapshot? = null,
    val renderCacheState: WallpaperState = WallpaperState.Cached,
) {
    val isNotOfficial: Boolean
        get() = !isOfficial

    /**
     * 从 renderCacheState 中取出展示用的路径：静态壁纸为图片路径，动态壁纸为封面路径
     */
    val imagePath: String?
        get() {
            // The safe cast yields null for any state other than Ready, including the default
            // Cached, so the property is null until files are ready.
            return when (val files: CloudPath? = (renderCacheState as? WallpaperState.Ready)?.files) {
                is CloudPath.Static -> files.cloudImagePath
                is CloudPath.Dynamic -> files.cloudCoverPath
                null -> null
            }
        }

    /**
     * 从 renderCacheState 中取出文件路径：静态壁纸为图片路径，动态壁纸为动态文件路径
     */
    val coverPath: String?
        get() {
            // For a static wallpaper this matches imagePath; for a dynamic one it returns the
            // motion file rather than the cover, so the two properties differ only then.
            return when (val files: CloudPath? = (renderCacheState as? WallpaperState.Ready)?.files) {
                is CloudPath.Static -> files.cloudImagePath
                is CloudPath.Dynamic -> files.cloudDynamicPath
                null -> null
            }
        }

    override fun toString(): String =
        "MmWallpaperDisplayItem(wallpaperId=$wallpaperId, type=$type, isOfficial=$isOfficial, isCurrent=$isCurrent, theme=$theme, serverSnapshot=$serverSnapshot, renderCacheState=$renderCacheState)"
}
