/*
 * The contract between a title bar and its actions: the bar asks each action for its text or
 * drawable id, and calls performAction with the tapped view.
 */
package com.ss.android.lark.ui

import android.view.View

/**
 * A title bar that holds actions on its right side.
 */
interface IActionTitlebar {
    /** An action of the title bar: what it shows and what a tap on it does. */
    interface Action {
        fun getText(): String?

        fun getDrawable(): Int

        fun performAction(view: View)
    }

    /** An action shown as text (id for finding it again; 0 for none). */
    abstract class TextAction @JvmOverloads constructor(private val label: String, val id: Int = 0) : Action {
        override fun getText(): String? = label

        /**
         * A value of 0 means no drawable, so the bar shows a text action as text.
         */
        override fun getDrawable(): Int = 0
    }

    fun addAction(action: Action): View
}
