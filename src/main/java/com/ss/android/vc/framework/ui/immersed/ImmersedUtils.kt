/*
 * Finds a screen's Activity by walking a Context's wrappers, and keeps one ImmersedComposer and
 * one set of layout listeners per Activity. Both maps are weakly keyed, so a gone Activity drops
 * out. setImmersed flips the composer's mode, which runs the view transforms, and then lays every
 * registered listener out again for the new mode. A Context that isn't inside an Activity makes
 * every call a no-op.
 */
package com.ss.android.vc.framework.ui.immersed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import java.util.Collections
import java.util.WeakHashMap

/**
 * Immersed mode per meeting screen: each Activity has one [ImmersedComposer], which the screen's
 * views attach to.
 */
object ImmersedUtils {
    private val composers = WeakHashMap<Activity, ImmersedComposer>()
    private val listeners = WeakHashMap<Activity, MutableSet<ImmersedLayoutListener>>()

    /** The composer of the screen that [context] shows in; null outside an Activity. */
    @JvmStatic
    fun getComposer(context: Context?): ImmersedComposer? {
        // The composer is created on first use, so every caller with the same Activity shares it.
        val activity = findActivity(context) ?: return null
        return composers.getOrPut(activity) { ImmersedComposer() }
    }

    /**
     * Lays [listener] out for the screen's current mode now, and again whenever the screen is
     * refreshed ([refreshImmersed]).
     */
    @JvmStatic
    fun layoutImmersed(context: Context?, listener: ImmersedLayoutListener) {
        val activity = findActivity(context) ?: return
        // Listeners go into a weak set: one registered twice is kept once, and one no longer
        // referenced elsewhere stops being called.
        listeners.getOrPut(activity) { Collections.newSetFromMap(WeakHashMap()) }.add(listener)
        // Can't be null: an Activity is its own ContextWrapper, so findActivity returns it again
        // and a composer is created if needed.
        dispatch(getComposer(activity)!!, listener)
    }

    /** Fades [view] out with the screen's bars in immersed mode. */
    @JvmStatic
    fun addImmersedView(context: Context?, view: View) {
        // Adding the same view twice keeps one fade, since attachTransform ignores a transform it
        // already holds.
        getComposer(context)?.attachTransform(view, ImmersedFadeOut)
    }

    /** Lays every listener of the screen out again for its current mode. */
    @JvmStatic
    fun refreshImmersed(context: Context?) {
        val activity = findActivity(context) ?: return
        val composer = getComposer(activity)!!
        // Copies the set first, so a listener that registers others while it is laid out doesn't
        // break the iteration. An Activity with no listeners does nothing.
        listeners[activity]?.toList()?.forEach { dispatch(composer, it) }
    }

    /** Turns the screen's immersed mode on or off and lays its listeners out for it. */
    @JvmStatic
    fun setImmersed(context: Context?, immersed: Boolean) {
        // Returns only when there is no Activity. Otherwise the listeners are laid out again even
        // when the mode was already the one asked for.
        getComposer(context)?.setImmersed(immersed) ?: return
        refreshImmersed(context)
    }

    private fun dispatch(composer: ImmersedComposer, listener: ImmersedLayoutListener) {
        if (composer.isImmersed) listener.onLayoutImmersed(composer) else listener.onLayoutNonImmersed()
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        // Unwraps ContextWrappers, such as a themed wrapper around an Activity, until it reaches
        // an Activity. An application context bottoms out in a non-wrapper and gives null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
