/*
 * Setters store options and return the builder, so calls chain. build() then lays out a vertical
 * column: an optional title, an optional message and a row of buttons in the order they were
 * added. Each button calls its listener with the dialog and its index, then dismisses the dialog.
 * String resources are resolved when the setter is called, not in build. Each build() makes a
 * fresh Dialog from the stored options, so one builder can produce several dialogs.
 */
package com.bytedance.ee.bear.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Builds the documents' dialogs: a title, a message and action buttons (each with its view id,
 * its text, an optional colour and what it does; every button also closes the dialog).
 */
class BearUDDialogBuilder(private val context: Context) {
    /** How the action buttons are laid out: side by side or one above the other. */
    enum class ActionBottomOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * colorRes null means the button keeps the default text colour.
     */
    private class ActionButton(val id: Int, val text: CharSequence?, val colorRes: Int?, val listener: DialogInterface.OnClickListener?)

    private var title: CharSequence? = null
    private var titleBold = false
    /**
     * Title and message default to centred text, side-by-side buttons and cancelling on an outside
     * touch.
     */
    private var titleGravity = Gravity.CENTER
    private var message: CharSequence? = null
    private var messageGravity = Gravity.CENTER
    private var orientation = ActionBottomOrientation.HORIZONTAL
    private var cancelOnTouchOutside = true
    private val buttons = ArrayList<ActionButton>()

    fun title(@StringRes title: Int) = titleText(context.getString(title))

    fun titleText(title: CharSequence?) = apply { this.title = title }

    fun titleBold(bold: Boolean) = apply { titleBold = bold }

    fun titleTextGravity(gravity: Int) = apply { titleGravity = gravity }

    fun message(@StringRes message: Int) = messageText(context.getString(message))

    fun messageText(message: CharSequence?) = apply { this.message = message }

    fun messageTextGravity(gravity: Int) = apply { messageGravity = gravity }

    /**
     * Same as messageTextGravity.
     */
    fun messageGravity(gravity: Int) = messageTextGravity(gravity)

    fun actionButtonOrientation(orientation: ActionBottomOrientation) = apply { this.orientation = orientation }

    fun cancelOnTouchOutside(cancel: Boolean) = apply { cancelOnTouchOutside = cancel }

    /**
     * Same as cancelOnTouchOutside.
     */
    fun canceledOnTouchOutside(cancel: Boolean) = cancelOnTouchOutside(cancel)

    fun addActionButtonRes(@IdRes id: Int, @StringRes text: Int, listener: DialogInterface.OnClickListener?) =
        apply { buttons.add(ActionButton(id, context.getString(text), null, listener)) }

    fun addActionButtonText(@IdRes id: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        apply { buttons.add(ActionButton(id, text, null, listener)) }

    fun addActionButtonTextRes(@IdRes id: Int, text: CharSequence?, @ColorRes colorRes: Int, listener: DialogInterface.OnClickListener?) =
        apply { buttons.add(ActionButton(id, text, colorRes, listener)) }

    /**
     * Converts dp to pixels for the context's density, truncating; for example, dp(20) gives 40 at
     * density 2.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    fun build(): Dialog {
        val dialog = Dialog(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(12))
        }
        // A null title or message adds no view at all.
        title?.let {
            content.addView(TextView(context).apply {
                text = it
                gravity = titleGravity
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // Bold keeps the view's current typeface family.
                if (titleBold) setTypeface(typeface, Typeface.BOLD)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        message?.let {
            content.addView(TextView(context).apply {
                text = it
                gravity = messageGravity
                setPadding(0, dp(8), 0, dp(8))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val row = LinearLayout(context).apply {
            orientation = if (this@BearUDDialogBuilder.orientation == ActionBottomOrientation.HORIZONTAL) {
                LinearLayout.HORIZONTAL
            } else {
                LinearLayout.VERTICAL
            }
        }
        // The button row is added even when there are no buttons, leaving only padding.
        buttons.forEachIndexed { index, button ->
            val view = TextView(context).apply {
                id = button.id
                text = button.text
                gravity = Gravity.CENTER
                setPadding(dp(8), dp(12), dp(8), dp(12))
                // Without a colour resource the button keeps the theme's text colour.
                button.colorRes?.let { setTextColor(ContextCompat.getColor(context, it)) }
                setOnClickListener {
                    // The listener receives the button's position in add order, not its view id;
                    // for example, the second button added gets 1. The dialog always closes after
                    // the listener, even with no listener.
                    button.listener?.onClick(dialog, index)
                    dialog.dismiss()
                }
            }
            val params = if (row.orientation == LinearLayout.HORIZONTAL) {
                // Width 0 with weight 1 gives every button in a horizontal row an equal share of
                // the width.
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            row.addView(view, params)
        }
        content.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(content)
        // Touching outside the dialog closes it by default (true).
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return dialog
    }
}
