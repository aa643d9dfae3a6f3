/*
 * An abstract menu entry with a keyboard set from outside, a key, a sort position and an optional
 * visibility hook.
 */
package com.ss.android.lark.keyboard.keyboard2

import android.widget.EditText

/**
 * An item of the keyboard's menu. The keyboard hands itself in before the item runs; [initialize]
 * runs the item, [getPosition] orders it among the others.
 */
abstract class KeyboardMenuItem {

    /** The keyboard that shows this item. */
    interface Keyboard {
        fun getInputView(): InputView
    }

    /** The keyboard's input: the text field the user types into. */
    interface InputView {
        val editText: EditText
    }

    /**
     * Must be set before initialize; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboard: Keyboard

    abstract val menuItemKey: KeyboardMenuItemKey

    abstract fun getPosition(): Int

    abstract fun initialize()

    /**
     * The default ignores visibility changes.
     */
    open fun onVisibilityChanged(visibility: Boolean) {
    }
}
