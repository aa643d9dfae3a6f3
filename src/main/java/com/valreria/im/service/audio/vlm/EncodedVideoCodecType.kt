/*
 * Names the codec of an encoded video frame, UNKNOWN when unset.
 */
package com.valreria.im.service.audio.vlm

/** The codec an encoded video frame is in. */
enum class EncodedVideoCodecType {
    UNKNOWN,
    H264,
    H265
}
