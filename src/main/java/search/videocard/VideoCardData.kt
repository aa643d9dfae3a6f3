/*
 * Holds the identity, source icons, cover image and description of one video card. A builder fills
 * the same fields through chained setters and copies them into the data class on build.
 */
package search.videocard

data class VideoCardData(
    val id: Long?,
    val itemId: String?,
    val hostPageUrl: String?,
    val sourceAppIcon: String?,
    val sourceAppIconV2: String?,
    val albumImage: String?,
    val videoDescription: String?
) {
    /**
     * 有兜底的appIcon
     */
    fun getSourceAppIconWithFallback(): String? {
        // A null or empty V2 icon falls back to sourceAppIcon, which may itself be null.
        return if (sourceAppIconV2.isNullOrEmpty()) sourceAppIcon else sourceAppIconV2
    }

    /**
     * Each setter stores its value and returns the same builder, so calls can be chained; fields
     * that are never set stay null.
     */
    class VideoCardDataBuilder {
        /**
         * Passed to build() as the data class's id field.
         */
        private var videoId: Long? = null
        private var itemId: String? = null
        private var hostPageUrl: String? = null
        private var sourceAppIcon: String? = null
        private var sourceAppIconV2: String? = null
        private var albumImage: String? = null
        private var videoDescription: String? = null

        fun setVideoId(videoId: Long?): VideoCardDataBuilder {
            this.videoId = videoId
            return this
        }

        fun setItemId(itemId: String?): VideoCardDataBuilder {
            this.itemId = itemId
            return this
        }

        fun setHostPageUrl(hostPageUrl: String?): VideoCardDataBuilder {
            this.hostPageUrl = hostPageUrl
            return this
        }

        fun setSourceAppIcon(sourceAppIcon: String?): VideoCardDataBuilder {
            this.sourceAppIcon = sourceAppIcon
            return this
        }

        fun setSourceAppIconV2(sourceAppIconV2: String?): VideoCardDataBuilder {
            this.sourceAppIconV2 = sourceAppIconV2
            return this
        }

        fun setAlbumImage(albumImage: String?): VideoCardDataBuilder {
            this.albumImage = albumImage
            return this
        }

        fun setVideoDescription(videoDescription: String?): VideoCardDataBuilder {
            this.videoDescription = videoDescription
            return this
        }

        /**
         * Passes the fields in constructor order and creates a new VideoCardData on each call, so
         * one builder can build several cards.
         */
        fun build(): VideoCardData {
            return VideoCardData(
                this.videoId,
                this.itemId,
                this.hostPageUrl,
                this.sourceAppIcon,
                this.sourceAppIconV2,
                this.albumImage,
                this.videoDescription
            )
        }
    }
}
