/*
 * Stores a view's ImmersedAnimationInterceptor under a fixed tag id, so it lives and dies with the
 * view; ImmersedComposer reads it at every mode change. Passing null clears it, and a tag of
 * another type reads as no interceptor.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View
import com.ss.android.vc.R

/** What a view carries for immersed mode, in its tags. */
object ImmersedViewTags {
    @JvmStatic
    fun setInterceptor(view: View, interceptor: ImmersedAnimationInterceptor?) {
        view.setTag(R.id.vc_immersed_animation_interceptor, interceptor)
    }

    @JvmStatic
    fun getInterceptor(view: View): ImmersedAnimationInterceptor? =
        view.getTag(R.id.vc_immersed_animation_interceptor) as? ImmersedAnimationInterceptor
}
