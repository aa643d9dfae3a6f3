package ui.sourcecard

/** The name the related-video block builds its [VideoData] under: `VideoData2.VideoDataBuilder()`. */
object VideoData2 {
    @Suppress("FunctionName")
    fun VideoDataBuilder(): VideoData.VideoDataBuilder = VideoData.VideoDataBuilder()
}
