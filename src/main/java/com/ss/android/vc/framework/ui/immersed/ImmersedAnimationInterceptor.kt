/*
 * Lets a view veto its immersed transforms: ImmersedComposer skips the transforms of a view whose
 * interceptor returns false for a change.
 */
package com.ss.android.vc.framework.ui.immersed

/** Decides whether a view takes an immersed-mode change; a view that doesn't stays as it is. */
interface ImmersedAnimationInterceptor {
    fun shouldAnimate(animator: ImmersedAnimator): Boolean
}
