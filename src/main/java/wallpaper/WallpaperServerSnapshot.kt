/*
 * Describes the server's copy of one wallpaper and derives from its type which files must be
 * fetched. Each file is returned as a WallpaperName with a fixed local file name.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType

data class WallpaperServerSnapshot(
    val wallpaperId: Int,
    val type: MmHardwareWallpaperType,
    private val fileToken: String?,
    private val fileUrl: String?,
    private val coverFileToken: String?,
    private val coverFileUrl: String?,
) {
    val files: List<WallpaperName>
        get() = when (type) {
            MmHardwareWallpaperType.Static -> {
                // A source counts as present when either its token or its URL is non-blank, and a
                // static wallpaper needs only the main file.
                if (fileToken.isNullOrBlank() && fileUrl.isNullOrBlank()) {
                    emptyList()
                } else {
                    listOf(
                        WallpaperName(fileToken, fileUrl, "cloud.jpg"),
                    )
                }
            }

            MmHardwareWallpaperType.Dynamic -> {
                // A dynamic wallpaper needs both the main file and the cover, so a file URL with a
                // blank cover token and null cover URL yields an empty list.
                if (fileToken.isNullOrBlank() && fileUrl.isNullOrBlank()) {
                    emptyList()
                } else if (coverFileToken.isNullOrBlank() && coverFileUrl.isNullOrBlank()) {
                    emptyList()
                } else {
                    listOf(
                        WallpaperName(fileToken, fileUrl, "cloud.mjpg"),
                        WallpaperName(coverFileToken, coverFileUrl, "cloud_cover.jpg"),
                    )
                }
            }
        }

    /**
     * Prints all six fields, tokens and URLs included, under the name MmWallpaperServerSnapshot.
     */
    override fun toString(): String {
        return "MmWallpaperServerSnapshot(wallpaperId=$wallpaperId, type=$type, fileToken=$fileToken, fileUrl=$fileUrl, coverFileToken=$coverFileToken, coverFileUrl=$coverFileUrl)"
    }
}
