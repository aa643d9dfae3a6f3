/*
 * Exposes the reaction constants through @JvmStatic getters, so Java callers reach them without
 * the INSTANCE field. The quick reactions form one ordered map from key to drawable, and the key
 * list, the drawable map and the area check all read that map.
 */
package com.ss.android.vc.meeting.module.reaction.util

import android.graphics.Rect
import com.ss.android.vc.R

/**
 * The meeting reactions' floating mode and quick reactions: how many float at once and how high
 * they rise, the surface they are drawn on, and the reactions offered beside the emoji list.
 */
object ReactionUtil {
    /** Share of the drawing area's height a floating reaction rises through. */
    private const val FLOAT_MODE_AREA_HEIGHT_RATIO = 0.5f

    /** Floating reactions drawn at once, per queue; more are dropped. */
    private const val FLOAT_MODE_REACTION_SHOW_CAPACITY = 40

    /**
     * linkedMapOf keeps insertion order, so getSpecificReactionKeys lists APPLAUSE, THUMBSUP,
     * HEART in that order. A new entry here appears in the keys, the drawables and the area check
     * together.
     */
    private val SPECIFIC_REACTIONS = linkedMapOf(
        "APPLAUSE" to R.drawable.vc_reaction_applause,
        "THUMBSUP" to R.drawable.vc_reaction_thumbsup,
        "HEART" to R.drawable.vc_reaction_heart,
    )

    /** The floating surface draws straight on its canvas: no margin around it, no area kept clear. */
    private const val SURFACE_VIEW_WIDTH = 0
    private const val SURFACE_VIEW_HEIGHT = 0

    @JvmStatic
    fun getFloatModeAreaHeightRatio(): Float = FLOAT_MODE_AREA_HEIGHT_RATIO

    @JvmStatic
    fun getFloatModeReactionShowCapacity(): Int = FLOAT_MODE_REACTION_SHOW_CAPACITY

    @JvmStatic
    fun getSurfaceViewWidth(): Int = SURFACE_VIEW_WIDTH

    @JvmStatic
    fun getSurfaceViewHeight(): Int = SURFACE_VIEW_HEIGHT

    /**
     * Returns a new empty Rect on each call, so a caller can change it without affecting other
     * callers.
     */
    @JvmStatic
    fun getInvalidAreaRect(): Rect = Rect()

    /** The quick reactions' keys, in the order they are offered. */
    @JvmStatic
    fun getSpecificReactionKeys(): List<String> = SPECIFIC_REACTIONS.keys.toList()

    @JvmStatic
    fun getSpecificReactionDrawables(): Map<String, Int> = SPECIFIC_REACTIONS

    /** Whether the quick reactions have a row of their own in the panel. */
    fun canShowSpecificReactionArea(): Boolean = SPECIFIC_REACTIONS.isNotEmpty()
}
