/*
 * Describes a wallpaper's files on the device side: a still image or a motion file, each paired
 * with a thumbnail. Both variants are plain classes with hand-written equals and hashCode, so
 * instances compare by their paths.
 */
package wallpaper

sealed class HardwarePath {

    class Static(
        val imagePath: String,
        val thumbnailPath: String,
    ) : HardwarePath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Static &&
                        this.imagePath == other.imagePath &&
                        this.thumbnailPath == other.thumbnailPath
                        )
        /**
         * Combines the hashes as image hash * 31 + thumbnail hash, using the same fields as
         * equals, so equal instances hash alike.
         */
        override fun hashCode(): Int = imagePath.hashCode() * 31 + thumbnailPath.hashCode()
        /**
         * Labels carry a hardware prefix not present in the property names, so logs read
         * hardwareImagePath rather than imagePath.
         */
        override fun toString(): String = "Static(hardwareImagePath=$imagePath, hardwareThumbnailPath=$thumbnailPath)"
        // @formatter:on

    }

    class Dynamic(
        val dynamicPath: String,
        val thumbnailPath: String,
    ) : HardwarePath() {

        // @formatter:off
        override fun equals(other: Any?): Boolean = (this === other) ||
                (other is Dynamic &&
                        this.dynamicPath == other.dynamicPath &&
                        this.thumbnailPath == other.thumbnailPath
                        )
        override fun hashCode(): Int = dynamicPath.hashCode() * 31 + thumbnailPath.hashCode()
        override fun toString(): String = "Dynamic(hardwareDynamicPath=$dynamicPath, hardwareThumbnailPath=$thumbnailPath)"
        // @formatter:on

    }

}
