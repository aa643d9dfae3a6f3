/*
 * Holds one pending action until a field attaches, or runs the action at once while an attached
 * field is still reachable.
 */
package com.ss.android.lark.keyboard.edittext2.edittors.at

import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText
import com.ss.android.lark.log.Log
import java.lang.ref.WeakReference

/**
 * Holds the text field a span is attached to (weakly, so the span does not keep the view alive) and
 * the action to run on it once it is attached; [tag] names the holder's owner in the log.
 */
class EditTextSpanHolder(private val tag: String) {
    private var attached: WeakReference<FunctionEditText>? = null
    private var action: ((FunctionEditText) -> Unit)? = null

    /** Runs [action] on the field now when one is attached, else once one attaches. */
    fun setActionOnAttached(action: (FunctionEditText) -> Unit) {
        val text = getAttachedText()
        // Only one action can wait; a second call before attachment replaces the first.
        if (text != null) action(text) else this.action = action
    }

    fun onSpanAttached(text: FunctionEditText) {
        Log.i(tag, "span attached")
        // A later attachment replaces the field held before.
        attached = WeakReference(text)
        action?.let {
            // The action is cleared before it runs, so it runs once and a re-attach does not
            // repeat it.
            action = null
            it(text)
        }
    }

    fun getAttachedText(): FunctionEditText? = attached?.get()
}
