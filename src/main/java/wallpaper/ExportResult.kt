/*
 * Bundles an exported wallpaper's type and output directory with its cloud and hardware paths;
 * toString prints only type and directory.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType

data class ExportResult(
    val type: MmHardwareWallpaperType,
    val outputDirPath: String,
    val cloudPath: CloudPath,
    val hardwarePath: HardwarePath,
) {
    override fun toString(): String = "MmWallpaperExportResult(type=$type, outputDirPath=$outputDirPath)"
}
