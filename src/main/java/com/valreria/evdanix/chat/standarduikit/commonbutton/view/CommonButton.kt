/*
 * A centred text button that takes its text, enabled state and click listener from a key on each
 * bind.
 */
package com.valreria.evdanix.chat.standarduikit.commonbutton.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import chat.commonbutton.CommonButtonKey

/** The chat card's common button: shows its key's text and hands taps to the given listener. */
class CommonButton(context: Context) : AppCompatTextView(context) {
    var key: CommonButtonKey? = null
        private set

    init {
        gravity = Gravity.CENTER
        // Padding is 12 dp across and 6 dp up and down; at density 2 that is 24 px and 12 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    fun bind(key: CommonButtonKey, listener: OnClickListener?) {
        this.key = key
        text = key.text
        // A disabled view does not call its listener, and it is drawn at half opacity.
        isEnabled = key.enabled
        alpha = if (key.enabled) 1f else 0.5f
        setOnClickListener(listener)
    }
}
