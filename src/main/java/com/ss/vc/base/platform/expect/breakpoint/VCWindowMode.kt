/*
 * Four constants; their ordinals run from 0 for MOBILE_P to 3 for PAD_L.
 */
package com.ss.vc.base.platform.expect.breakpoint

/** The window mode as the shared platform layer names it: mobile or pad, portrait or landscape. */
enum class VCWindowMode {
    MOBILE_P, MOBILE_L, PAD_P, PAD_L
}
