/*
 * Lists where a shown video came from: an unknown source, a user upload with play data and a share
 * flag, or an AI generation with its content data and engine tags.
 */
package video.convert

import com.valreria.evdanix.chat.layout.holder.video.bean.AiGenVideoContentData
import com.valreria.evdanix.utils.VideoDetailEventParams
import video.data.VideoPlayData

sealed class VideoSourceState {
    /**
     * Holds no data, so one shared instance covers every unknown case.
     */
    object UnknownSource : VideoSourceState()

    data class UserUpload(
        val videoPlayData: VideoPlayData,
        val eventParams: VideoDetailEventParams,
        val disableShare: Boolean,
    ) : VideoSourceState()

    data class AiGeneration(
        val aiGenVideoContentData: AiGenVideoContentData,
        val eventParams: VideoDetailEventParams,
        val videoEngineTag: String,
        val videoEngineSubTag: String
    ) : VideoSourceState()
}
