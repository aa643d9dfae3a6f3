/*
 * Models a wallpaper's load state, where only Ready carries file paths and isCached holds only for
 * Cached.
 */
package wallpaper

sealed class WallpaperState {
    object Idle : WallpaperState()
    object Loading : WallpaperState()
    object Cached : WallpaperState()
    data class Ready(val files: CloudPath) : WallpaperState()

    val isCached get() = this is Cached
}
