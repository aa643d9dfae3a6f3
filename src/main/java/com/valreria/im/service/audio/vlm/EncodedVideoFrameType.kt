/*
 * Names whether an encoded video frame stands alone or depends on others.
 */
package com.valreria.im.service.audio.vlm

/** The kind of an encoded video frame: a key frame or one that depends on earlier ones. */
enum class EncodedVideoFrameType {
    UNKNOWN,
    KEY,
    DELTA
}
