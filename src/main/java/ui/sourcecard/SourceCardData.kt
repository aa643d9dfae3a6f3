/*
 * Groups a card's style, video data, tracking data and enabled flag for ParamsBase.
 */
package ui.sourcecard

import params.ParamsBase

class SourceCardData(
    val style: WidgetStyle,
    val videoData: VideoData,
    val trackData: TrackData,
    val isEnabled: Boolean,
) : ParamsBase() {
    /**
     * Returns the four values in constructor order.
     */
    override fun getObjects(): Array<Any> =
        arrayOf(
            style,
            videoData,
            trackData,
            isEnabled
        )
}
