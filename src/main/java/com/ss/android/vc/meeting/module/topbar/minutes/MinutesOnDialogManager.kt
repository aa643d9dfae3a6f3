/*
 * Keeps at most one minutes consent dialog, through a shared instance: showing a new dialog
 * dismisses the old one. Each shown dialog's callback gets a single answer, from its buttons or
 * from its dismissal. dialog and meetingId describe the dialog that shows now.
 */
package com.ss.android.vc.meeting.module.topbar.minutes

import android.app.Activity
import android.app.AlertDialog

/**
 * Asks the user, over the meeting, whether to turn the meeting's minutes on; one dialog at a time.
 * The answer (true to turn them on) goes to the caller's callback; closing the dialog otherwise
 * answers false.
 */
class MinutesOnDialogManager private constructor() {
    private var dialog: AlertDialog? = null

    /** The meeting the dialog shown now asks about; null when none shows. */
    var meetingId: String? = null
        private set

    fun isShowing(): Boolean = dialog?.isShowing == true

    fun showDialog(activity: Activity, meetingId: String?, onResult: (Boolean) -> Unit) {
        // A finishing or destroyed activity can't host a dialog window, so nothing shows and
        // onResult is never called.
        if (activity.isFinishing || activity.isDestroyed) return
        dismiss()
        this.meetingId = meetingId
        // A button click also dismisses the dialog, so the dismiss listener runs after it. The
        // answered flag keeps the listener from adding a false after a true.
        var answered = false
        fun answer(value: Boolean) {
            if (answered) return
            answered = true
            onResult(value)
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle("Turn on minutes?")
            .setMessage("Minutes are taken from the meeting's recording and shared with its participants.")
            .setPositiveButton("Turn on") { _, _ -> answer(true) }
            .setNegativeButton("Cancel") { _, _ -> answer(false) }
            .setOnDismissListener {
                answer(false)
                // A dialog replaced by a newer one leaves the newer in place.
                if (this.dialog === it) {
                    this.dialog = null
                    this.meetingId = null
                }
            }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val INSTANCE = MinutesOnDialogManager()

        @JvmStatic
        fun getInstance(): MinutesOnDialogManager = INSTANCE
    }
}
