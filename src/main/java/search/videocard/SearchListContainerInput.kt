/*
 * Input for a video search list: the cards plus optional grid decoration settings.
 */
package search.videocard

import app.chat.block.ColumnGridDecorationConfig

data class SearchListContainerInput(
    val videoList: List<VideoCardViewData>,
    val columnGridDecorationConfig: ColumnGridDecorationConfig? = null,
)
