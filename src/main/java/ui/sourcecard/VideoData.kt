/*
 * Describes one video card's source data as nullable fields and derives the cover URL, display
 * size and source icon from them, with fallbacks. VideoDataBuilder fills the same fields through
 * chained setters, and build copies them into a VideoData. The builder starts needFillEdge at
 * false, while the constructor default is null.
 */
package ui.sourcecard

import com.valreria.utils.StringUtils2

/**
 * Every field defaults to null, so a partly filled object is valid, and the derived properties
 * below handle the gaps.
 */
data class VideoData(
    val cardId: String? = null,
    val itemId: String? = null,
    val hostPageUrl: String? = null,
    val hostVideoSchema: String? = null,
    val sourceAppIcon: String? = null,
    val sourceAppIconV2: String? = null,
    val albumImage: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val needFillEdge: Boolean? = null,
    val videoCaptions: String? = null,
    val videoTitle: String? = null,
    val videoFirstFrameImage: String? = null,
    val videoFirstFrameImageWidth: Int? = null,
    val videoFirstFrameImageHeight: Int? = null,
    val sourceFrom: Int? = null,
    val appJumpUrl: String? = null,
) {
    /**
     * Prefers the first-frame image when StringUtils2.isValid accepts it and otherwise uses the
     * album image; a null result becomes an empty string, so this never returns null.
     */
    val coverImage: String
        get() = if (StringUtils2.isValid(videoFirstFrameImage)) videoFirstFrameImage ?: "" else albumImage ?: ""

    /**
     * A pair is used only if both sides are positive. A first-frame size of 720x0 is skipped, and
     * then a width of 1080 and height of 1920 give (1080, 1920); if that pair also fails, the
     * result is (10, 10).
     */
    val dimensions: Pair<Int, Int>
        get() {
            val w = videoFirstFrameImageWidth ?: 0
            val h = videoFirstFrameImageHeight ?: 0
            if (w > 0 && h > 0) return Pair(w, h)
            val fw = width ?: 0
            val fh = height ?: 0
            if (fw > 0 && fh > 0) return Pair(fw, fh)
            return Pair(10, 10)
        }

    /**
     * Uses sourceAppIconV2 unless it is null or empty, and then falls back to sourceAppIcon, which
     * may itself be null.
     */
    val sourceIcon: String?
        get() = if (sourceAppIconV2.isNullOrEmpty()) sourceAppIcon else sourceAppIconV2

    /**
     * Each setter assigns one field and returns the same builder, so calls chain; setters can run
     * in any order, and a later call overwrites an earlier one.
     */
    class VideoDataBuilder {
        private var cardId: String? = null
        private var itemId: String? = null
        private var hostPageUrl: String? = null
        // No setter exists for this field, so it is always built as null
        private var hostVideoSchema: String? = null
        private var sourceAppIcon: String? = null
        private var sourceAppIconV2: String? = null
        private var albumImage: String? = null
        private var width: Int? = null
        private var height: Int? = null
        /**
         * Starts at false, so built objects carry false unless setNeedFillEdge passes another
         * value, including null.
         */
        private var needFillEdge: Boolean? = false
        private var videoCaptions: String? = null
        private var videoTitle: String? = null
        private var videoFirstFrameImage: String? = null
        private var videoFirstFrameImageWidth: Int? = null
        private var videoFirstFrameImageHeight: Int? = null
        private var sourceFrom: Int? = null
        private var appJumpUrl: String? = null

        fun setCardId(value: String?): VideoDataBuilder { cardId = value; return this }
        fun setItemId(value: String?): VideoDataBuilder { itemId = value; return this }
        fun setHostPageUrl(value: String?): VideoDataBuilder { hostPageUrl = value; return this }
        fun setSourceAppIcon(value: String?): VideoDataBuilder { sourceAppIcon = value; return this }
        fun setSourceAppIconV2(value: String?): VideoDataBuilder { sourceAppIconV2 = value; return this }
        fun setAlbumImage(value: String?): VideoDataBuilder { albumImage = value; return this }
        fun setWidth(value: Int?): VideoDataBuilder { width = value; return this }
        fun setHeight(value: Int?): VideoDataBuilder { height = value; return this }
        fun setNeedFillEdge(value: Boolean?): VideoDataBuilder { needFillEdge = value; return this }
        fun setVideoCaptions(value: String?): VideoDataBuilder { videoCaptions = value; return this }
        fun setVideoTitle(value: String?): VideoDataBuilder { videoTitle = value; return this }
        fun setVideoFirstFrameImage(value: String?): VideoDataBuilder { videoFirstFrameImage = value; return this }
        fun setVideoFirstFrameImageWidth(value: Int?): VideoDataBuilder { videoFirstFrameImageWidth = value; return this }
        fun setVideoFirstFrameImageHeight(value: Int?): VideoDataBuilder { videoFirstFrameImageHeight = value; return this }
        fun setSourceFrom(value: Int?): VideoDataBuilder { sourceFrom = value; return this }
        fun setAppJumpUrl(value: String?): VideoDataBuilder { appJumpUrl = value; return this }

        /**
         * Copies the builder's current fields, so the builder can be changed or reused after
         * building without touching the returned object.
         */
        fun build(): VideoData = VideoData(
            cardId = cardId,
            itemId = itemId,
            hostPageUrl = hostPageUrl,
            hostVideoSchema = hostVideoSchema,
            sourceAppIcon = sourceAppIcon,
            sourceAppIconV2 = sourceAppIconV2,
            albumImage = albumImage,
            width = width,
            height = height,
            needFillEdge = needFillEdge,
            videoCaptions = videoCaptions,
            videoTitle = videoTitle,
            videoFirstFrameImage = videoFirstFrameImage,
            videoFirstFrameImageWidth = videoFirstFrameImageWidth,
            videoFirstFrameImageHeight = videoFirstFrameImageHeight,
            sourceFrom = sourceFrom,
            appJumpUrl = appJumpUrl,
        )
    }
}
