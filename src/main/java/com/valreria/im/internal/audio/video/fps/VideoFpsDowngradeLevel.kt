/*
 * Names how far a video call's frame rate is lowered, from none up.
 */
package com.valreria.im.internal.audio.video.fps

/** How far a video call's frame rate is lowered (for heat); NONE keeps the full rate. */
enum class VideoFpsDowngradeLevel {
    NONE,
    LOW,
    HIGH
}
