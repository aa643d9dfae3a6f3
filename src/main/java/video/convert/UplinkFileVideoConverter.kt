/*
 * Maps an uploaded file message to VideoPlayData, copying the video's ids, download details,
 * duration, path and cover, plus a resource id taken from the message.
 */
package video.convert

import com.valreria.im.bean.message.UplinkFileEntity
import com.valreria.im.bean.message.UplinkFileUtils
import video.data.VideoPlayCover
import video.data.VideoPlayData

object UplinkFileVideoConverter {
    fun toVideoPlayData(message: UplinkFileEntity): VideoPlayData {
        // If any link in this chain is null, video is null, so every video field below is null and
        // the cover sizes fall back to 0.
        val video = message.uplinkEntityContent?.uplinkFileInfo?.video
        // The cover's localPath comes from the cover key.
        return VideoPlayData(
            vid = video?.vid,
            downloadUrl = video?.downloadUrl,
            downloadFilehash = video?.downloadFilehash,
            duration = video?.duration?.toDouble(),
            format = video?.format,
            localPath = video?.path,
            resourceId = UplinkFileUtils.getResourceId(message),
            cover = VideoPlayCover(
                url = video?.cover?.imageOri?.url,
                localPath = video?.cover?.key,
                height = video?.cover?.imageOri?.height ?: 0,
                width = video?.cover?.imageOri?.width ?: 0
            )
        )
    }
}
