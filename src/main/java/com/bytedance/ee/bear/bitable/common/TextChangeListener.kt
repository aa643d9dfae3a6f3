/*
 * Lets a TextWatcher be written with only afterTextChanged, because the other two callbacks
 * default to empty bodies.
 */
package com.bytedance.ee.bear.bitable.common

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] told only after a change: the other two calls do nothing. */
interface TextChangeListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?)
}
