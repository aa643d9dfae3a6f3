package wallpaper

/**
 * Cloud file paths: a dynamic wallpaper needs a motion file plus a cover image, a static one a
 * single image.
 */
sealed class CloudPath {
    data class Dynamic(val cloudDynamicPath: String, val cloudCoverPath: String) : CloudPath()
    data class Static(val cloudImagePath: String) : CloudPath()
}
