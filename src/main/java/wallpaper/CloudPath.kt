package wallpaper

/**
 * A wallpaper's files on the cloud side: a static variant has only an image, a dynamic one adds a
 * cover.
 * Cloud file paths: a dynamic wallpaper needs a motion file plus a cover image, a static one a
 * single image.
 */
sealed class CloudPath {

    data class Static(
        val cloudImagePath: String,
    ) : CloudPath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Static &&
                        this.cloudImagePath == other.cloudImagePath
                        )
        override fun hashCode(): Int = cloudImagePath.hashCode()
        /**
         * The cloud prefix in the label separates these from the hardware variants in logs.
         */
        override fun toString(): String = "Static(cloudImagePath=$cloudImagePath)"
        // @formatter:on

    }

    data class Dynamic(
        val cloudDynamicPath: String,
        val cloudCoverPath: String,
    ) : CloudPath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Dynamic &&
                        this.cloudDynamicPath == other.cloudDynamicPath &&
                        this.cloudCoverPath == other.cloudCoverPath
                        )
        /**
         * Hash combines both paths, so two Dynamic values with the same paths are interchangeable
         * as map keys.
         */
        override fun hashCode(): Int = cloudDynamicPath.hashCode() * 31 + cloudCoverPath.hashCode()
        override fun toString(): String = "Dynamic(cloudDynamicPath=$cloudDynamicPath, cloudCoverPath=$cloudCoverPath)"
        // @formatter:on

    }

}
