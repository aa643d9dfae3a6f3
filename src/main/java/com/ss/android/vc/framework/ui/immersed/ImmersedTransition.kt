/*
 * Exposes ImmersedFadeOut as a static field, so Java callers can attach it by name.
 */
package com.ss.android.vc.framework.ui.immersed

/** The transitions a view may take when the meeting enters or leaves immersed mode. */
object ImmersedTransition {
    @JvmField
    val FADE_OUT: ImmersedTransform = ImmersedFadeOut
}
