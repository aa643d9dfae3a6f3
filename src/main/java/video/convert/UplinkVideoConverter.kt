/*
 * Builds player VideoPlayData from an uplink file message by reading the video entry nested in its
 * file info, and asks UplinkFileUtils for the resource id.
 */
package video.convert

import com.valreria.im.bean.message.UplinkFileEntity
import com.valreria.im.bean.message.UplinkFileUtils
import video.data.VideoPlayCover
import video.data.VideoPlayData

object UplinkVideoConverter {
    fun toVideoPlayData(message: UplinkFileEntity): VideoPlayData {
        // A missing content, file info or video leaves all copied fields null, and height and
        // width become 0.
        val video = message.uplinkEntityContent?.uplinkFileInfo?.video
        // Duration is widened to Double.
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
