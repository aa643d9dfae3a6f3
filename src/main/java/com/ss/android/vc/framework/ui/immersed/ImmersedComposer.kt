/*
 * Keeps a list of ImmersedTransforms per view and one immersed flag for the screen. Attaching
 * while immersed applies the transform at once, and flipping the flag runs every attached view's
 * transforms with the new mode. Views are weak keys, so a view no longer referenced elsewhere
 * drops out without a detach, and an interceptor in a view's tags can make it sit out a change.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View
import java.util.WeakHashMap

/**
 * Holds the views of one meeting screen that change in immersed mode, each with its transforms,
 * and applies them when the mode turns on or off.
 */
class ImmersedComposer {
    /** Gives the height the top bars take, which immersed views keep clear of. */
    interface TopOffsetProvider {
        fun getTopOffset(): Int
    }

    /**
     * A transform appears at most once in a view's list; an entry vanishes once its view is
     * garbage collected.
     */
    private val transforms = WeakHashMap<View, MutableList<ImmersedTransform>>()
    private var topOffsetProvider: TopOffsetProvider? = null

    var isImmersed: Boolean = false
        private set

    /** Attaches [transform] to [view]; it takes the current mode at once. A null view is ignored. */
    fun attachTransform(view: View?, transform: ImmersedTransform) {
        if (view == null) return
        val list = transforms.getOrPut(view) { mutableListOf() }
        // Attaching the same transform twice keeps it once, so it runs once per mode change. A
        // view attached while the mode is off isn't touched until the next change.
        if (transform !in list) list.add(transform)
        if (isImmersed) transform.apply(view, true)
    }

    /** Detaches [transform] from [view], leaving the view as outside immersed mode. */
    fun detachView(view: View?, transform: ImmersedTransform) {
        if (view == null) return
        val list = transforms[view] ?: return
        // The transform runs with false only when it really was attached and the mode is on.
        if (list.remove(transform) && isImmersed) transform.apply(view, false)
        // Drops the emptied list so isAttached turns false for the view.
        if (list.isEmpty()) transforms.remove(view)
    }

    /** Detaches every transform of [view]. */
    fun detachFromAll(view: View?) {
        if (view == null) return
        // Removes the whole list first, so later mode changes skip the view; while immersed, each
        // of its transforms runs with false on the way out.
        val list = transforms.remove(view) ?: return
        if (isImmersed) list.forEach { it.apply(view, false) }
    }

    fun setTopOffsetProvider(provider: TopOffsetProvider?) {
        topOffsetProvider = provider
    }

    /**
     * 0 when no provider is set.
     */
    fun getTopOffset(): Int = topOffsetProvider?.getTopOffset() ?: 0

    /** Turns immersed mode on or off and applies every attached view's transforms. */
    fun setImmersed(immersed: Boolean) {
        // Asking for the current mode again is a no-op, so transforms never re-run for the same
        // state.
        if (isImmersed == immersed) return
        isImmersed = immersed
        // Iterates a copy of the entries, so a transform that attaches or detaches views while it
        // runs doesn't disturb the loop. The flag is already set, so a vetoed view keeps its look
        // until the next change runs its transforms with that mode.
        transforms.entries.toList().forEach { (view, list) ->
            // A view whose interceptor refuses the change stays as it is.
            if (ImmersedViewTags.getInterceptor(view)?.shouldAnimate(ImmersedAnimator(view, immersed)) == false) return@forEach
            list.forEach { it.apply(view, immersed) }
        }
    }

    /**
     * False for unknown views and for views whose last transform was detached, since empty lists
     * are removed.
     */
    fun isAttached(view: View): Boolean = transforms[view]?.isNotEmpty() == true
}
