/*
 * Type numbers identify each animation to the page that plays it.
 */
package com.bytedance.ee.bear.widgets.lottie

/** The Lottie animation shown for a document; [type] names it to the page that plays it. */
enum class CCMLottieRes(val type: Int) {
    SEA_WAVE(0),
    SINE_WAVE(1),
    FIREWORK(2)
}
