package wallpaper

/**
 * A wallpaper's files on the cloud side: a static variant has only an image, a dynamic one adds a
 * cover.
 */
sealed class CloudPath {

    class Static(
        val imagePath: String,
    ) : CloudPath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Static &&
                        this.imagePath == other.imagePath
                        )
        override fun hashCode(): Int = imagePath.hashCode()
        /**
         * The cloud prefix in the label separates these from the hardware variants in logs.
         */
        override fun toString(): String = "Static(cloudImagePath=$imagePath)"
        // @formatter:on

    }

    class Dynamic(
        val dynamicPath: String,
        val coverPath: String,
    ) : CloudPath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Dynamic &&
                        this.dynamicPath == other.dynamicPath &&
                        this.coverPath == other.coverPath
                        )
        /**
         * Hash combines both paths, so two Dynamic values with the same paths are interchangeable
         * as map keys.
         */
        override fun hashCode(): Int = dynamicPath.hashCode() * 31 + coverPath.hashCode()
        override fun toString(): String = "Dynamic(cloudDynamicPath=$dynamicPath, cloudCoverPath=$coverPath)"
        // @formatter:on

    }

}
