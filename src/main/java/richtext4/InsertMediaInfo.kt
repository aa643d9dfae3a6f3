/*
 * Builds the record used to insert a video into rich text: a cover image source, duration,
 * upload-ready VideoInfo and cover FrameInfo. The companion factory fills all of these from one
 * MediaProperty and keeps that property on the result.
 */
package richtext4

import com.ss.android.lark.keyboard.dtocompat.FrameInfo
import com.ss.android.lark.keyboard.dtocompat.VideoInfo
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.span.AsyncImageSpan

data class InsertMediaInfo(
    val coverLoadInfo: AsyncImageSpan.ImageSource<*>,
    val duration: Int,
    val videoInfo: VideoInfo,
    val frameInfo: FrameInfo,
    var mediaProperty: RichTextElement.MediaProperty? = null
){
    /**
     * Starts at -1 and is declared in the body, so it takes no part in the data class's equals,
     * hashCode, copy or toString.
     */
    var position = -1
    companion object {
        @JvmStatic
        fun fromMediaProperty(mediaProperty: RichTextElement.MediaProperty): InsertMediaInfo {
            // Null strings from the property become empty strings, so VideoInfo gets no null
            // paths, mime, key, url or upload ids.
            val readyForUploadVideo = VideoInfo(
                mediaProperty.originPath ?: "",
                mediaProperty.compressPath ?: "",
                mediaProperty.mime ?: "",
                mediaProperty.size,
                mediaProperty.duration.toLong()
            ).apply {
                key = mediaProperty.key ?: ""
                originImage = mediaProperty.originImage
                url = mediaProperty.url ?: ""
                mediaUploadId = mediaProperty.mediaUploadId ?: ""
                imageUploadId = mediaProperty.imageUploadId ?: ""
            }
            val frameInfo = FrameInfo(
                mediaProperty.coverPath ?: "",
                mediaProperty.width,
                mediaProperty.height
            )
            val loadInfo: com.ss.android.lark.widget.span.AsyncImageSpan.ImageSource<*> =
                if (mediaProperty.key.isNullOrEmpty() || mediaProperty.originImage == null) {
                    com.ss.android.lark.widget.span.AsyncImageSpan.ImageSource.StringImageSource(
                        mediaProperty.coverPath,
                        mediaProperty.width, mediaProperty.height
                    )
                } else {
                    com.ss.android.lark.widget.span.AsyncImageSpan.ImageSource.EncryptedImageSource(
                        mediaProperty.originImage.key,
                        mediaProperty.originImage.width, mediaProperty.originImage.height,
                        mediaProperty.originImage.fsUnit, crypto = mediaProperty.originImage.crypto
                    )
                }

            return InsertMediaInfo(
                loadInfo, mediaProperty.duration, readyForUploadVideo,
                frameInfo, mediaProperty
            )
        }
    }
}
