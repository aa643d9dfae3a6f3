/*
 * Holds one encoded video frame with its codec and frame types, size, rotation and microsecond
 * timestamp; codec config defaults to empty, SEI data to null and frame id to zero.
 */
package video.frame

import com.valreria.im.service.audio.vlm.EncodedVideoCodecType
import com.valreria.im.service.audio.vlm.EncodedVideoFrameType

data class EncodedVideoFrameParam(
    val data: ByteArray,
    val codecConfig: ByteArray = byteArrayOf(),
    val timestampUs: Long,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val codecType: EncodedVideoCodecType,
    val frameType: EncodedVideoFrameType,
    val seiData: ByteArray? = null,
    val frameId: Long = 0L,
)
