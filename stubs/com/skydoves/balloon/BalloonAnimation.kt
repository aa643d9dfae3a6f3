// Stand-in for the Balloon popup library's show animations (com.skydoves.balloon).
package com.skydoves.balloon

enum class BalloonAnimation {
    NONE,
    FADE,
    ELASTIC,
    OVERSHOOT,
    CIRCULAR,
}
