/*
 * Mutable holders for what a block carries. BlockContent has one nullable slot per kind of
 * content, and its merged-forward slot is typed Any, so readers must cast it. Readers pick the
 * slot that matches the block's type, and nothing here stops several slots being set at once, or
 * all of them being null. A rich media block lists its creations, each naming its kind by an int
 * and carrying a video when it is one, while its container attribute says how the videos are
 * framed. Video ids and sizes are nullable Longs, so an absent value stays null rather than zero.
 */
package com.valreria.im.bean.message.block

/** What a block carries: the merged-forward messages, rich media (photos, videos), a loading text or a research's progress. */
class BlockContent(
    var bizSyraLorBlock: Any? = null,
    @get:JvmName("richMediaBlockValue") var richMediaBlock: RichMediaBlock? = null,
    var loadingBlock: LoadingBlock? = null,
    @get:JvmName("researchProcessBlockValue") var researchProcessBlock: ResearchProcessBlock? = null,
    /** The document an artifact block shows. */
    var docBlock: ArtifactBlock? = null,
    var researchBlock: ResearchBlock? = null,
    @get:JvmName("researchWebpageBlockValue") var researchWebpageBlock: ResearchWebpageBlock? = null,
) {
    fun getRichMediaBlock(): RichMediaBlock? = richMediaBlock

    fun getResearchWebpageBlock(): ResearchWebpageBlock? = researchWebpageBlock

    /**
     * Like the two above, this simply returns the property.
     */
    fun getResearchProcessBlock(): ResearchProcessBlock? = researchProcessBlock
}

/** A web page that a deep research read: its address and title. */
data class ResearchWebpageBlock(
    var url: String? = null,
    var title: String? = null,
)

/** A block's rich media and the scene it was made for (2: a search's results). */
class RichMediaBlock(
    var scene: Int = 0,
    /** The media items (a search's videos ...); each says its kind in [RichMediaCreation.type]. */
    var creations: List<RichMediaCreation>? = null,
    /** How the container shows them: the title, and the video frame's size. */
    var containerAttribute: RichMediaContainerAttribute? = null,
    /** Whether the video list scrolls on without end. */
    var videoInfinite: Boolean? = null,
)

/** One media item of a rich media block: its kind ([RichMediaType.value]) and, for a video, the video. */
class RichMediaCreation(
    var type: Int = 0,
    var video: RichMediaVideo? = null,
)

/** How a rich media block's container shows its videos. */
class RichMediaContainerAttribute(
    var videoTitle: String? = null,
    var videoTitleShow: Boolean? = null,
    var videoWidth: Long? = null,
    var videoHeight: Long? = null,
)

/** A video of a rich media block, as the server sends it. */
class RichMediaVideo(
    var id: Long? = null,
    var itemId: String? = null,
    var hostPageUrl: String? = null,
    var appJumpUrl: String? = null,
    var sourceAppIcon: String? = null,
    var sourceAppIconV2: String? = null,
    var albumImage: String? = null,
    var width: Long? = null,
    var height: Long? = null,
    var needFillEdge: Boolean? = null,
    var videoCaptions: String? = null,
    var videoFirstFrameImage: String? = null,
    var videoFirstFrameImageWidth: Long? = null,
    var videoFirstFrameImageHeight: Long? = null,
    var sourceFrom: Int? = null,
)
