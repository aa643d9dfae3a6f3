/*
 * Holds the listener interface through which subtitle language changes are reported.
 */
package com.ss.android.vc.meeting.module.subtitle

/** The meeting's subtitle audio: who is told when the subtitles' language changes. */
object AudioSender {
    /** Told of a change of the subtitles' language: true when they are now translated. */
    interface ChangeListener {
        fun onChanged(z: Boolean)
    }
}
