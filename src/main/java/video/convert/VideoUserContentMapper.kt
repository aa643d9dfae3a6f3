/*
 * Turns a creation's VideoUserContent into VideoPlayData, copying video fields from its video info
 * and building the cover from the first usable image. selectCoverImage tries each image through
 * usableImage, which checks the url with resolveImageUrl.
 */
package video.convert

import com.valreria.platform.api.Image
import com.valreria.platform.api.ImageInfo
import com.valreria.platform.api.creation.VideoUserContent
import video.data.VideoPlayCover
import video.data.VideoPlayData

object VideoUserContentMapper {
    /**
     * Prefers url and falls back to urlV2 when url is null or blank; if both are blank the result
     * is null.
     */
    private fun resolveImageUrl(image: Image?): String? {
        return image?.url?.takeIf { it.isNotBlank() } ?: image?.urlV2?.takeIf { it.isNotBlank() }
    }

    // First image of the info that has a usable url.
    private fun selectCoverImage(imageInfo: ImageInfo?): Image? {
        if (imageInfo == null) return null

        // Order is origin, then large, then thumb; the first one with a non-blank url wins.
        return usableImage(imageInfo.originImage)
            ?: usableImage(imageInfo.largeImage)
            ?: usableImage(imageInfo.thumbImage)
    }

    private fun usableImage(image: Image?): Image? {
        return image.takeIf { resolveImageUrl(it)?.isNotBlank() == true }
    }

    fun toVideoPlayData(videoUserContent: VideoUserContent): VideoPlayData {
        val coverImage = selectCoverImage(videoUserContent.imageInfo)
        // thumbUrl and url both get the chosen image's url, and the sizes stay null rather than 0
        // when no image qualifies.
        return VideoPlayData(
            vid = videoUserContent.videoInfo?.vid,
            videoModel = videoUserContent.videoInfo?.videoModel,
            downloadUrl = videoUserContent.videoInfo?.downloadUrl,
            downloadFilehash = videoUserContent.videoInfo?.downloadFilehash,
            duration = videoUserContent.videoInfo?.duration,
            format = videoUserContent.videoInfo?.videoType,
            cover = VideoPlayCover(
                thumbUrl = resolveImageUrl(coverImage),
                url = resolveImageUrl(coverImage),
                height = coverImage?.height?.toInt(),
                width = coverImage?.width?.toInt()
            )
        )
    }
}
