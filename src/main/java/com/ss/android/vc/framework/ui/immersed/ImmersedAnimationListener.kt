/*
 * Callbacks for an immersed fade's start and end. Both default to doing nothing, so an implementer
 * overrides only the one it needs; ImmersedFadeOut passes the animated view with each call.
 */
package com.ss.android.vc.framework.ui.immersed

import android.animation.Animator
import android.view.View

/** Hears a view's immersed animation start and end. */
interface ImmersedAnimationListener {
    fun onAnimationStart(view: View?, animation: Animator) {}

    fun onAnimationEnd(view: View?, animation: Animator) {}
}
