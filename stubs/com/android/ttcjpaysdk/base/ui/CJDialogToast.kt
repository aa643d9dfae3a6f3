// Stand-in for the payment SDK's dialog-based toast (payment is a host; not rebuilt), under the
// SDK's shrunk member names: e(x, y) sets the offsets, f(text, duration, gravity) shows the text
// for the duration (ms), b() hides it, d() releases it.
package com.android.ttcjpaysdk.base.ui

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

class CJDialogToast(private val activity: Activity) {
    private var offsetX = 0
    private var offsetY = 0
    private var dialog: Dialog? = null
    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { b() }

    fun e(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }

    fun f(text: CharSequence, duration: Int, gravity: Int) {
        val view = TextView(activity).apply {
            this.text = text
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val shown = Dialog(activity).apply {
            setContentView(view)
            window?.attributes = window?.attributes?.apply {
                this.gravity = if (gravity == 0) Gravity.CENTER else gravity
                x = offsetX
                y = offsetY
            }
            show()
        }
        dialog = shown
        handler.postDelayed(hide, duration.toLong())
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun b() {
        handler.removeCallbacks(hide)
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun d() {
        handler.removeCallbacks(hide)
        dialog = null
    }
}
