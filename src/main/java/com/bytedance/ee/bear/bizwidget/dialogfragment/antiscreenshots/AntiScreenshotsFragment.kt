/*
 * Adds FLAG_SECURE to the dialog's window each time the fragment starts. By onStart the dialog and
 * its window exist, and a fragment with no dialog is left untouched.
 */
package com.bytedance.ee.bear.bizwidget.dialogfragment.antiscreenshots

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose window may not be captured: screenshots and screen recordings show it
 * blank (the window is secure while the dialog shows).
 */
open class AntiScreenshotsFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
