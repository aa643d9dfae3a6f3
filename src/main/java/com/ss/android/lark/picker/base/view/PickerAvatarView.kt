/*
 * Stacks an AvatarItemView and a ProgressBar, both centered in one FrameLayout, and switches
 * between them. showLoading hides the item and shows the spinner, and hideLoading does the
 * reverse. isLoading reads the spinner's visibility, so the spinner is the only record of that
 * state.
 */
package com.ss.android.lark.picker.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.ss.android.lark.picker.base.view.avataritem.AvatarItemView

/**
 * The avatar of a picker row: its selection box ([item]), which a spinner replaces while the row
 * is loading.
 */
open class PickerAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val item = AvatarItemView(context)
    /**
     * Starts GONE, so a new view shows the item and isLoading() returns false.
     */
    private val loading = ProgressBar(context).apply { visibility = GONE }

    init {
        addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading() {
        loading.visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the item's size in the layout, so the frame doesn't
        // shrink while the spinner shows.
        item.visibility = INVISIBLE
    }

    fun hideLoading() {
        loading.visibility = GONE
        item.visibility = VISIBLE
    }

    /**
     * The spinner is private, so only showLoading and hideLoading change this answer.
     */
    fun isLoading(): Boolean = loading.visibility == VISIBLE
}
