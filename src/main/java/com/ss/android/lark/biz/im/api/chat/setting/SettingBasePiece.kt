/*
 * Keeps a visibility flag that outlives the view. setVisible records the flag and applies it to
 * the view if one exists. onViewCreated applies it again once the view is made, and a view that
 * cannot be read yet is skipped.
 */
package com.ss.android.lark.biz.im.api.chat.setting

import android.view.View
import com.ss.android.lark.piece.core.Piece

/**
 * A row of a chat's settings page. It may be hidden ([setVisible]); its [VisibilityListener] is
 * told of each change, so the page can hide a section whose rows are all hidden. A tap runs
 * [mClickListener].
 */
abstract class SettingBasePiece<T : SettingBasePiece<T>> : Piece<T>() {
    interface VisibilityListener {
        fun onVisibilityChanged(piece: SettingBasePiece<*>)
    }

    @JvmField
    var mClickListener: View.OnClickListener? = null

    private var visibilityListener: VisibilityListener? = null

    var isVisible: Boolean = true
        private set

    fun setVisibilityListener(listener: VisibilityListener?) {
        visibilityListener = listener
    }

    fun setVisible(visible: Boolean) {
        // Setting the current value again does nothing, so the listener hears only real changes.
        if (visible == isVisible) return
        isVisible = visible
        applyVisibility()
        visibilityListener?.onVisibilityChanged(this)
    }

    override fun onViewCreated(view: View) {
        applyVisibility()
        // The click listener is read at tap time, so setting mClickListener after the view is made
        // still takes effect.
        view.setOnClickListener { mClickListener?.onClick(it) }
    }

    private fun applyVisibility() {
        runCatching { contentView }.getOrNull()?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
